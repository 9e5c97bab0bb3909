package com.eltalio.app.mtakeout.utils;

import android.animation.TypeEvaluator;
import android.graphics.PointF;

/**
 * Point on the quadratic Bezier curve from the start point through the control point to the end
 * point: the path of the ball that drops into the cart.
 */
public class BezierTypeEvaluator implements TypeEvaluator<PointF> {
    private final PointF control;

    public BezierTypeEvaluator(PointF control) {
        this.control = control;
    }

    @Override
    public PointF evaluate(float t, PointF start, PointF end) {
        // B(t) = u²·start + 2tu·control + t²·end: t=0 gives start, t=1 gives end, and t=0.5 gives
        // a quarter of start, half of control and a quarter of end.
        float u = 1 - t;
        return new PointF(u * u * start.x + 2 * t * u * control.x + t * t * end.x,
                u * u * start.y + 2 * t * u * control.y + t * t * end.y);
    }
}
