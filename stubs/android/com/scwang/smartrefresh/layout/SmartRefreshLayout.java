/*
 * Stand-in for SmartRefreshLayout (com.scwang.smartrefresh, not served here): the order lists'
 * container that holds a refresh header above the list. The app only inflates it and calls none of
 * its members, so it is a plain vertical layout of its children.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class SmartRefreshLayout extends LinearLayout {

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
