/*
 * setMovieResource decodes the GIF into a Movie and requests a new layout and a redraw. onMeasure
 * then sizes the view to the movie, and each onDraw picks the frame from the time elapsed since
 * the first draw. mMovieStart ties these steps together: it is reset to 0 on load, set on the
 * first frame, and used as the time base after that.
 */
package com.eltalio.app.mtakeout.news1.mview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import java.io.InputStream;

/**
 * Plays an animated GIF from a raw resource (the loading animation of the screens), looping
 * while the view is shown.
 */
public class GifView extends View {
    private Movie mMovie;
    /**
     * 0 means not started, so the next draw takes the current uptime as frame zero.
     */
    private long mMovieStart;

    public GifView(Context context) {
        super(context);
    }

    public GifView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GifView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Decodes the GIF in the given raw resource and starts playing it.
     */
    public void setMovieResource(int resId) {
        InputStream in = getResources().openRawResource(resId);
        mMovie = Movie.decodeStream(in);
        mMovieStart = 0;
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // resolveSize lets the parent's limits win over the GIF's own size. For example, a
        // 200px-wide GIF under an exact 100px spec measures 100px.
        if (mMovie != null && mMovie.width() > 0 && mMovie.height() > 0) {
            setMeasuredDimension(resolveSize(mMovie.width(), widthMeasureSpec),
                    resolveSize(mMovie.height(), heightMeasureSpec));
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mMovie == null || mMovie.width() <= 0 || mMovie.height() <= 0) {
            return;
        }
        long now = SystemClock.uptimeMillis();
        if (mMovieStart == 0) {
            mMovieStart = now;
        }
        int duration = mMovie.duration();
        // The elapsed time wraps by the duration, so the movie loops: with a 1000ms GIF, 2500ms
        // after the start shows the frame at 500ms. A zero duration always shows frame 0.
        mMovie.setTime(duration > 0 ? (int) ((now - mMovieStart) % duration) : 0);
        // The smaller ratio fits the whole movie inside the view and keeps its aspect, and the
        // translate then centres it. For example, a 100x50 GIF in a 200x200 view scales by 2 and
        // shifts down 50px.
        float scale = Math.min((float) getWidth() / mMovie.width(),
                (float) getHeight() / mMovie.height());
        canvas.save();
        canvas.translate((getWidth() - mMovie.width() * scale) / 2f,
                (getHeight() - mMovie.height() * scale) / 2f);
        canvas.scale(scale, scale);
        mMovie.draw(canvas, 0, 0);
        canvas.restore();
        // Redrawing is scheduled only while the view is visible and the GIF is animated, so a
        // hidden view or a single-frame GIF stops asking for frames.
        if (duration > 0 && getVisibility() == VISIBLE) {
            postInvalidateOnAnimation();
        }
    }
}
