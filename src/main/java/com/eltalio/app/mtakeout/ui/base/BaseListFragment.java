/*
 * Base for paged list screens: the first page, fetched off the main thread by BasePage, decides
 * between SUCCESS, EMPTY and ERROR, and the success view wires a RecyclerView with dividers, the
 * subclass's load-more adapter, pull-to-refresh and scroll-triggered paging. Every fetch goes
 * through getListData on a worker thread, and the shared list is changed only in main-thread
 * callbacks just before the adapter is notified. Subclasses supply the fetch, the adapter and the
 * click wiring.
 */
package com.eltalio.app.mtakeout.ui.base;

import android.os.SystemClock;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.eltalio.app.mtakeout.MyApplication;
import com.eltalio.app.mtakeout.R;
import com.eltalio.app.mtakeout.utils.UIUtils;
import com.eltalio.app.mtakeout.widget.DividerItemDecoration;

import java.util.List;

public abstract class BaseListFragment extends DefaultFragment {

    protected List mList;
    protected BaseLoadMoreAdapter mAdapter;

    @Override
    public BasePage.ResultState load() {
        // Page 0 is the first page; null means the fetch failed and an empty list means there are
        // no rows.
        mList = getListData(0);
        if(mList != null){
            if(mList.size() > 0){
                return BasePage.ResultState.SUCCESS;
            }else{
                return BasePage.ResultState.EMPTY;
            }
        }else{
            return  BasePage.ResultState.ERROR;
        }
    }

    /**
     * Called on worker threads with a zero-based page index; the paging code below assumes pages
     * of 20 rows.
     */
    protected abstract List getListData(int pageIndex);

    @Override
    public View initSubSuccessView() {
        View mSuccessView = UIUtils.inflate(R.layout.fragment_list);
        final RecyclerView rvList = (RecyclerView) mSuccessView.findViewById(R.id.rv_list);

        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(MyApplication.getContext());
        rvList.setLayoutManager(linearLayoutManager);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(1);
        itemDecoration.setColor(getResources().getColor(R.color.list_divider_color));
        itemDecoration.setSize(UIUtils.dip2px(1));
        rvList.addItemDecoration(itemDecoration);

        // The adapter keeps this list; refreshes put their rows into it.
        mAdapter = setListAdapter(mList);
        rvList.setAdapter(mAdapter);

        final SwipeRefreshLayout srlList = (SwipeRefreshLayout) mSuccessView.findViewById(R.id.srl_list);
        srlList.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                MyApplication.getThreadPoolExecutor().execute(new Runnable() {
                    @Override
                    public void run() {
                        final List fresh = getListData(0);

                        UIUtils.runOnMainThread(new Runnable() {
                            @Override
                            public void run() {
                                // A failed refresh leaves the old rows shown; clearing and
                                // refilling the same list object keeps the adapter's reference
                                // pointing at current data.
                                if (fresh != null) {
                                    mList.clear();
                                    mList.addAll(fresh);
                                }
                                mAdapter.notifyDataSetChanged();
                                srlList.setRefreshing(false);
                            }
                        });
                    }
                });
            }
        });

        rvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            int lastVisibleItem;
            // Set while a page request is in flight, so repeated idle events at the bottom don't
            // start another request.
            boolean loadingMore;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                //如果状态是停止且倒数第一个显示的数据下标=总数据数，则加载新数据
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == mAdapter.getItemCount() && !loadingMore) {
                    loadingMore = true;
                    // Captured now to derive the next page index and to detect later whether a
                    // refresh changed the list meanwhile.
                    final int loaded = mList.size();
                    MyApplication.getThreadPoolExecutor().execute(new Runnable() {
                        @Override
                        public void run() {
                            // Only a full multiple of 20 rows asks for more: 40 rows request page
                            // 2, while 0 or 35 rows give null and so end paging.
                            final List tempList = (loaded >= 20 && loaded % 20 == 0) ? getListData(loaded / 20) : null;
                            // A page shorter than 20 rows marks the end, so the footer switches to
                            // its no-more state.
                            final boolean more = tempList != null && tempList.size() >= 20;
                            SystemClock.sleep(500);
                            UIUtils.runOnMainThread(new Runnable() {
                                @Override
                                public void run() {
                                    loadingMore = false;
                                    // If a refresh changed the row count meanwhile, the fetched
                                    // page no longer follows on and is dropped.
                                    if (tempList != null && mList.size() == loaded) {
                                        mList.addAll(tempList);
                                    }
                                    mAdapter.changeLoadState(more ? BaseLoadMoreAdapter.LOADING_MORE : BaseLoadMoreAdapter.LOAD_NO_MORE);
                                }
                            });
                        }
                    });
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Tracked on every scroll because the idle callback carries no position; the
                // footer is the last adapter position.
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
            }
        });

        setOnListItemClickLitener(mAdapter);
        return mSuccessView;
    }

    protected abstract BaseLoadMoreAdapter setListAdapter(List list);

    protected abstract void setOnListItemClickLitener(BaseLoadMoreAdapter adapter);

}
