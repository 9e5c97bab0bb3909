package com.eltalio.app.mtakeout.utils;

import android.content.Context;

/**
 * Status bar measures.
 */
public class StatusBarUtils {

    /** The status bar height in pixels, from the system's status_bar_height dimension. */
    public static float getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // Returns 0 when the system has no such dimension.
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
