package com.eltalio.app.mtakeout;

import android.app.Application;
import android.content.Context;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * Application class named in the manifest. It keeps the application context in a static field so
 * that utility classes can reach it without being passed one.
 */
public class MyApplication extends Application {
    /**
     * Holds the application context, never an Activity, so keeping it in a static field does not
     * keep a screen alive.
     */
    private static Context context;
    // Shared pool for background work such as list loading.
    private static ThreadPoolExecutor threadPoolExecutor =
            (ThreadPoolExecutor) Executors.newCachedThreadPool();

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }

    /**
     * Null until onCreate has run.
     */
    public static Context getContext() {
        return context;
    }

    /**
     * The same pool for the whole process. It adds threads on demand and reuses idle ones.
     */
    public static ThreadPoolExecutor getThreadPoolExecutor() {
        return threadPoolExecutor;
    }
}
