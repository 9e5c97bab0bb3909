/*
 * FrameLayout that stacks loading, fail, empty and network views plus a success view and shows
 * exactly one of them according to currentState. loadData runs the subclass's onLoad on a worker
 * thread, stores the returned ResultState's code and redraws on the main thread; on SUCCESS the
 * success view is built anew from initSuccessView each time.
 */
package com.eltalio.app.mtakeout.ui.base;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.eltalio.app.mtakeout.R;
import com.eltalio.app.mtakeout.utils.UIUtils;

import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class BasePage extends FrameLayout {

    /**
     * Codes 2 to 5 equal the ResultState values, so getState can be stored straight into
     * currentState.
     */
    private static final int UNLOAD = 0;
    private static final int LOADING = 1;
    private static final int ERROR = 2;
    private static final int NETWORK = 3;
    private static final int EMPTY = 4;
    private static final int SUCCESS = 5;

    private View loadingView;
    private View failView;
    private View emptyView;
    private View networkView;
    private View successView;

    private int currentState = UNLOAD;

    public BasePage(Context context) {
        this(context, null);
    }

    public BasePage(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BasePage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // State is UNLOAD here, so the constructor shows the loading view and never reaches the
        // abstract initSuccessView.
        initView();
    }

    private void initView() {
        if (loadingView == null) {
            loadingView = UIUtils.inflate(R.layout.layout_loading);
            addView(loadingView);
        }
        if (failView == null) {
            failView = UIUtils.inflate(R.layout.layout_fail);
            addView(failView);
        }
        if (emptyView == null) {
            emptyView = UIUtils.inflate(R.layout.layout_empty);
            addView(emptyView);
        }
        if (networkView == null) {
            networkView = UIUtils.inflate(R.layout.layout_network);
            addView(networkView);
        }
        showPage();
    }

    private void showPage() {
        loadingView.setVisibility((currentState == UNLOAD || currentState == LOADING) ? VISIBLE : GONE);
        emptyView.setVisibility(currentState == EMPTY ? VISIBLE : GONE);
        failView.setVisibility(currentState == ERROR ? VISIBLE : GONE);
        networkView.setVisibility(currentState == NETWORK ? VISIBLE : GONE);

        // The old success view is removed before the new one is added, so repeated successes don't
        // stack views.
        if (currentState == SUCCESS) {
            if (successView != null) {
                removeView(successView);
            }
            successView = initSuccessView();
            addView(successView);
            successView.setVisibility(VISIBLE);
        } else {
            if (successView != null) {
                successView.setVisibility(GONE);
            }
        }
    }

    public void loadData() {
        // A finished state goes back to UNLOAD, which also shows the loading view while the fetch
        // runs.
        if (currentState == ERROR || currentState == NETWORK || currentState == EMPTY || currentState == SUCCESS) {
            currentState = UNLOAD;
        }
        //异步拉取数据
        int cpuCounts = Runtime.getRuntime().availableProcessors();
        // A new pool per call; with 4 processors it keeps 5 core threads, allows up to 9, and
        // queues up to 128 tasks.
        ThreadPoolExecutor executor = new ThreadPoolExecutor(
                cpuCounts + 1,
                cpuCounts * 2 + 1,
                1,
                TimeUnit.SECONDS,
                new LinkedBlockingDeque<Runnable>(128));
        executor.execute(new Runnable() {
            @Override
            public void run() {
                ResultState result = onLoad();
                // Adds a fixed half-second delay after onLoad returns and before the redraw.
                SystemClock.sleep(500);
                // A null result keeps the previous state, so the page is redrawn unchanged.
                if (result != null) {
                    currentState = result.getState();
                }
                UIUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        showPage();
                    }
                });
            }
        });
        // shutdown lets the submitted task finish and then ends the pool's threads.
        executor.shutdown();
    }

    public enum ResultState {
        ERROR(2),
        NETWORK(3),
        EMPTY(4),
        SUCCESS(5);

        private int mState;

        ResultState(int mState) {
            this.mState = mState;
        }

        public int getState() {
            return mState;
        }
    }

    public abstract ResultState onLoad();

    public abstract View initSuccessView();


}
