/*
 * Stand-in for MaterialHeader (com.scwang.smartrefresh, not served here): the refresh header inside
 * SmartRefreshLayout. The app only inflates it; with no pull in progress it takes no room.
 */
package com.scwang.smartrefresh.header;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class MaterialHeader extends View {

    public MaterialHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
    }
}
