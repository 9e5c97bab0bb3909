/*
 * Turns a vertical drag at the top of the list into the height of the header text view, which is
 * the whole pull state: onTouchEvent grows or shrinks it, and on release either holds it at
 * mRefreshHeight and calls onRefresh, or collapses it to 0. Load-more runs only through
 * startLoadMore, reached from a footer tap or from the scroll listener when the list stops with
 * its last row visible. mRefreshing blocks starting a load-more, and each flag stays set until the
 * caller's matching stop method clears it.
 */
package com.eltalio.app.mtakeout.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.eltalio.app.mtakeout.R;

/**
 * ListView with pull-to-refresh and load-more. A refresh header is always the list's row 0 (so
 * the callers' item positions start at 1); pulling it down past a threshold at the top of the
 * list calls onRefresh. With setPullLoadEnable(true) a footer is shown; reaching the end of the
 * list or tapping the footer calls onLoadMore. Nothing is called before a listener is set. The
 * caller ends each with stopRefresh() / stopLoadMore().
 */
public class WaterDropListView extends ListView implements AbsListView.OnScrollListener {

    public interface IWaterDropListViewListener {
        void onRefresh();

        void onLoadMore();
    }

    /**
     * The header grows by half the finger travel, e.g. a 2 px move adds 1 px, so reaching a 180 px
     * threshold takes about 360 px of drag.
     */
    private static final float PULL_RATIO = 0.5f;

    private TextView mHeaderText;
    private TextView mFooterText;
    private int mRefreshHeight;
    private IWaterDropListViewListener mListener;
    private boolean mPullLoadEnable;
    private boolean mRefreshing;
    private boolean mLoading;
    /**
     * -1 marks that no touch is being tracked; onTouchEvent resets it on every action other than
     * DOWN and MOVE.
     */
    private float mLastY = -1;

    public WaterDropListView(Context context) {
        super(context);
        init(context);
    }

    public WaterDropListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public WaterDropListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // 60 dp in pixels, e.g. 180 at density 3; it is the refresh threshold, the height held
        // while refreshing and the footer height.
        mRefreshHeight = (int) (60 * getResources().getDisplayMetrics().density);

        mHeaderText = new TextView(context);
        mHeaderText.setGravity(Gravity.CENTER);
        mHeaderText.setText(R.string.wdlv_pull_to_refresh);
        LinearLayout header = new LinearLayout(context);
        // Starting at height 0 keeps the header row invisible; setHeaderHeight later casts these
        // params back to LinearLayout.LayoutParams.
        header.addView(mHeaderText, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0));
        addHeaderView(header, null, false);

        mFooterText = new TextView(context);
        mFooterText.setGravity(Gravity.CENTER);
        mFooterText.setText(R.string.wdlv_load_more);
        // Only the text is hidden; the footer row stays in the adapter, so getFooterViewsCount()
        // is 1 either way.
        mFooterText.setVisibility(GONE);
        mFooterText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startLoadMore();
            }
        });
        LinearLayout footer = new LinearLayout(context);
        footer.addView(mFooterText, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, mRefreshHeight));
        addFooterView(footer, null, false);

        // Registers this view as its own scroll listener; a later setOnScrollListener call by a
        // caller would replace it and stop load-more on scroll.
        super.setOnScrollListener(this);
    }

    public void setWaterDropListViewListener(IWaterDropListViewListener listener) {
        mListener = listener;
    }

    /** Shows or hides the load-more footer. */
    public void setPullLoadEnable(boolean enable) {
        mPullLoadEnable = enable;
        mFooterText.setVisibility(enable ? VISIBLE : GONE);
        if (!enable) {
            // Disabling also drops a load in progress, so re-enabling can start a new one.
            mLoading = false;
            mFooterText.setText(R.string.wdlv_load_more);
        }
    }

    /** Closes the refresh header. */
    public void stopRefresh() {
        mRefreshing = false;
        setHeaderHeight(0);
        mHeaderText.setText(R.string.wdlv_pull_to_refresh);
    }

    /** Ends a load-more, so that the next one can start. */
    public void stopLoadMore() {
        mLoading = false;
        mFooterText.setText(R.string.wdlv_load_more);
    }

    private int getHeaderHeight() {
        return mHeaderText.getLayoutParams().height;
    }

    private void setHeaderHeight(int height) {
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mHeaderText.getLayoutParams();
        // Clamps at 0 so pushing the header up past closed never yields a negative height.
        lp.height = Math.max(0, height);
        mHeaderText.setLayoutParams(lp);
    }

    private void startLoadMore() {
        // A second trigger while loading, during a refresh, while disabled or with no listener is
        // ignored.
        if (mListener != null && mPullLoadEnable && !mLoading && !mRefreshing) {
            mLoading = true;
            mFooterText.setText(R.string.wdlv_loading);
            mListener.onLoadMore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // A MOVE with no DOWN recorded starts from its own position, so its dy is 0.
                if (mLastY == -1) {
                    mLastY = ev.getRawY();
                }
                // Raw screen Y is used, so the list shifting as the header grows does not distort
                // the delta.
                float dy = ev.getRawY() - mLastY;
                mLastY = ev.getRawY();
                // Acts only with the first row showing, when dragging down or shrinking an open
                // header; e.g. header 100 px and finger up 40 px gives dy -40 and height 80.
                if (mListener != null && !mRefreshing && getFirstVisiblePosition() == 0
                        && (dy > 0 || getHeaderHeight() > 0)) {
                    setHeaderHeight(getHeaderHeight() + (int) (dy * PULL_RATIO));
                    mHeaderText.setText(getHeaderHeight() >= mRefreshHeight
                            ? R.string.wdlv_release_to_refresh : R.string.wdlv_pull_to_refresh);
                    // Keeps the header row pinned at the top, and returning true keeps the
                    // ListView from also scrolling.
                    setSelection(0);
                    return true;
                }
                break;
            default:
                // Covers UP, CANCEL and any other action, so a cancelled drag settles the header
                // the same way a release does.
                mLastY = -1;
                if (!mRefreshing && getHeaderHeight() > 0) {
                    // With a 180 px threshold, a release at 200 px starts a refresh held at 180
                    // px; a release at 150 px, or any release with no listener, collapses the
                    // header.
                    if (mListener != null && getHeaderHeight() >= mRefreshHeight) {
                        mRefreshing = true;
                        setHeaderHeight(mRefreshHeight);
                        mHeaderText.setText(R.string.wdlv_refreshing);
                        mListener.onRefresh();
                    } else {
                        setHeaderHeight(0);
                    }
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Counts include the header and footer, so the last position equal to count - 1 means the
        // footer row is visible; e.g. 1 header, 5 items and 1 footer give 7 rows with last
        // position 6. The second test needs at least one data row, so an empty list never loads
        // more.
        if (scrollState == SCROLL_STATE_IDLE && getLastVisiblePosition() == getCount() - 1
                && getCount() > getHeaderViewsCount() + getFooterViewsCount()) {
            startLoadMore();
        }
    }

    /**
     * Load-more is decided only when scrolling stops, so nothing is done per scroll frame.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
