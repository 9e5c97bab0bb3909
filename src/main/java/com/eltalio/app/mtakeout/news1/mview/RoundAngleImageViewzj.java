/*
 * Each onDraw builds a rounded-rectangle path over the view's full size, clips the canvas to it,
 * and lets ImageView draw inside that clip. The path and rect fields are reused across draws.
 */
package com.eltalio.app.mtakeout.news1.mview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView whose picture is drawn with rounded corners (the dish pictures of the vote grid).
 */
public class RoundAngleImageViewzj extends ImageView {
    private final Path clip = new Path();
    private final RectF bounds = new RectF();

    public RoundAngleImageViewzj(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The radius is 6dp converted to pixels, for example 12px on a screen with density 2.
        float radius = 6 * getResources().getDisplayMetrics().density;
        bounds.set(0, 0, getWidth(), getHeight());
        clip.reset();
        clip.addRoundRect(bounds, radius, radius, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(clip);
        super.onDraw(canvas);
        canvas.restore();
    }
}
