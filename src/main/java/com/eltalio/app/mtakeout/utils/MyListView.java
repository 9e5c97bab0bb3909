package com.eltalio.app.mtakeout.utils;

import android.content.Context;
import android.util.AttributeSet;

import com.eltalio.app.mtakeout.ui.view.TestListView;

/**
 * The list measured at its full height (in the day-picker dialogs and the card list of the
 * settings page); the same view as TestListView under the name these callers use.
 */
public class MyListView extends TestListView {

    /**
     * These only forward; measuring is inherited from TestListView.
     */
    public MyListView(Context context) {
        super(context);
    }

    public MyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
