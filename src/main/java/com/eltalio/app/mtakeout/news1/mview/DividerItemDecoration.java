/*
 * Reserves space after each RecyclerView item in getItemOffsets and paints that same space in
 * onDraw, with one fill Paint set up in the constructor. Both methods decide direction through
 * below() and right(), so the reserved gaps and the painted strips line up.
 */
package com.eltalio.app.mtakeout.news1.mview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * RecyclerView divider of a given size (px) and colour: below each item for a vertical list
 * (orientation LinearLayoutManager.VERTICAL), right of each item for a horizontal one
 * (HORIZONTAL), and both for a grid (any other value).
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    protected final int mOrientation;
    protected final Paint mPaint = new Paint();
    protected int mSize;

    public DividerItemDecoration(Context context, int orientation, int size, int color) {
        mOrientation = orientation;
        mSize = size;
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(color);
    }

    /**
     * True for VERTICAL and for any grid value. Only HORIZONTAL turns the bottom divider off.
     */
    private boolean below() {
        return mOrientation != LinearLayoutManager.HORIZONTAL;
    }

    /**
     * True for HORIZONTAL and for any grid value. Only VERTICAL turns the right divider off.
     */
    private boolean right() {
        return mOrientation != LinearLayoutManager.VERTICAL;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // In a grid both flags hold, so a size of 2 gives each item 2px on its right and 2px
        // below. The left and top offsets stay 0.
        outRect.set(0, 0, right() ? mSize : 0, below() ? mSize : 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The edges include the child's margins, so a strip starts outside the margin area
            // instead of overlapping it.
            int right = child.getRight() + lp.rightMargin;
            int bottom = child.getBottom() + lp.bottomMargin;
            if (below()) {
                // In a grid the bottom strip runs mSize past the right edge. This fills the corner
                // square where the right and bottom strips meet.
                c.drawRect(child.getLeft() - lp.leftMargin, bottom, right + (right() ? mSize : 0),
                        bottom + mSize, mPaint);
            }
            if (right()) {
                c.drawRect(right, child.getTop() - lp.topMargin, right + mSize, bottom, mPaint);
            }
        }
    }
}
