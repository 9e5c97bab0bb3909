/*
 * Sees every touch at the activity level in dispatchTouchEvent, before any view, so the edge swipe
 * works over any content. A gesture counts only when DOWN lands within 24 dp of the left edge and
 * the finger then moves right past the touch slop by more than it moves vertically. From then on,
 * moves shift the content view instead of reaching the views.
 */
package com.eltalio.app.mtakeout.utils.back;

import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Activity that the user can close by swiping from the left edge to the right: the page follows
 * the finger and the activity finishes when it is let go past a third of the width.
 */
public class SwipeBackActivity extends AppCompatActivity {
    private static final int EDGE_DP = 24;

    private float mDownX;
    private float mDownY;
    private boolean mFromEdge;
    private boolean mSwiping;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        View content = findViewById(android.R.id.content);
        // Computed before the switch from the stored down position; for DOWN itself the value is
        // stale and unused.
        float dx = ev.getX() - mDownX;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                // The edge zone in pixels, e.g. 48 px at density 2.
                mFromEdge = ev.getX() < EDGE_DP * getResources().getDisplayMetrics().density;
                mSwiping = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mFromEdge && !mSwiping && dx > ViewConfiguration.get(this).getScaledTouchSlop()
                        && dx > Math.abs(ev.getY() - mDownY)) {
                    mSwiping = true;
                    // The views below lose this gesture.
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.dispatchTouchEvent(cancel);
                    cancel.recycle();
                }
                if (mSwiping) {
                    // Clamped at 0, so dragging back past the start point never moves the page
                    // left.
                    content.setTranslationX(Math.max(0, dx));
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mFromEdge = false;
                if (mSwiping) {
                    mSwiping = false;
                    // For a 1080 px wide page the activity finishes past 360 px; a CANCEL never
                    // finishes it and snaps the page back.
                    if (ev.getActionMasked() == MotionEvent.ACTION_UP && dx > content.getWidth() / 3f) {
                        finish();
                    } else {
                        content.setTranslationX(0);
                    }
                    // Consumes the ending event, since the views below already got a cancel for
                    // this gesture.
                    return true;
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
