package com.eltalio.app.mtakeout.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.eltalio.app.mtakeout.MyApplication;

public class UIUtils {
    /**
     * The handler is tied to the main looper; tasks posted through it run on the UI thread in the
     * order they were posted.
     */
    private static Handler handler = new Handler(Looper.getMainLooper());

    public static Context getContext() {
        return MyApplication.getContext();
    }

    public static String getString(int resId) {
        return getContext().getString(resId);
    }

    /**
     * Inflates a layout with no parent.
     */
    public static View inflate(int layoutId) {
        return View.inflate(getContext(), layoutId, null);
    }

    public static int dip2px(float dip) {
        float density = getContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel instead of truncating: 1.5dp
        // at density 3.0 gives 4.5 + 0.5, so 5 px rather than 4.
        return (int) (dip * density + 0.5f);
    }

    /**
     * Runs the task now when already on the main thread, otherwise posts it to the main looper.
     */
    public static void runOnMainThread(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // Running the task inline keeps it ahead of the caller's next statements; posting it
            // would defer it to a later turn of the loop.
            r.run();
        } else {
            handler.post(r);
        }
    }
}
