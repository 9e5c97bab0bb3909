package com.eltalio.app.mtakeout.widget;

import android.graphics.Color;

/**
 * List divider for the RecyclerView lists: orientation as in LinearLayoutManager, colour and size
 * (px) set after construction (1 px light grey until then).
 */
public class DividerItemDecoration extends com.eltalio.app.mtakeout.news1.mview.DividerItemDecoration {

    public DividerItemDecoration(int orientation) {
        // Uses 1 px light grey until setColor and setSize change the parent's mPaint and mSize.
        super(null, orientation, 1, Color.LTGRAY);
    }

    public void setColor(int color) {
        mPaint.setColor(color);
    }

    public void setSize(int size) {
        // The size is in px, not dp; use UIUtils.dip2px to get a density-based size.
        mSize = size;
    }
}
