package com.eltalio.app.mtakeout.widget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;

import com.eltalio.app.mtakeout.R;
import com.eltalio.app.mtakeout.news1.mview.DividerItemDecoration;

/**
 * A 1dp line below each item of a vertical list (the dish type menu).
 */
public class DividerDecoration extends DividerItemDecoration {

    public DividerDecoration(Context context) {
        // The height is the density rounded, with a floor of 1 px so a low density never rounds to
        // no line. Density 2.75 gives 3 px.
        super(context, LinearLayoutManager.VERTICAL,
                Math.max(1, Math.round(context.getResources().getDisplayMetrics().density)),
                ContextCompat.getColor(context, R.color.divider));
    }
}
