/*
 * ViewPager that catches and prints any Exception thrown by the base class's touch handling
 * instead of letting it reach the caller.
 */
package com.eltalio.app.mtakeout.ui.base;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class ImageViewPager extends ViewPager {
    public ImageViewPager(Context context) {
        super(context);
    }

    public ImageViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        try {
            return super.onInterceptTouchEvent(event);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        try {
            super.onTouchEvent(event);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returns false whether the base pager handled the event, ignored it or threw.
        return false;
    }
}
