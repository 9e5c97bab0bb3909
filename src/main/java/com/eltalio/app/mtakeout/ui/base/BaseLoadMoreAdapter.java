/*
 * RecyclerView adapter base that appends a footer row after the subclass's items and shows either
 * a loading indicator or a no-more text in it according to loadStatus. The last position is always
 * the footer, so a subclass's getItemCount must count it; item rows are created and bound through
 * the abstract hooks, and item clicks go to an optional listener.
 */
package com.eltalio.app.mtakeout.ui.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eltalio.app.mtakeout.R;
import com.eltalio.app.mtakeout.utils.UIUtils;

public abstract class BaseLoadMoreAdapter extends RecyclerView.Adapter {

    protected static final int TYPE_ITEM = 0;
    protected static final int TYPE_FOOTER = 1;

    public static final int LOAD_NO_MORE = 0;
    public static final int LOADING_MORE = 1;

    /**
     * Starts at LOADING_MORE, so a fresh list shows the loading footer until changeLoadState says
     * otherwise.
     */
    protected int loadStatus = LOADING_MORE;

    private OnItemClickLitener mOnItemClickLitener;

    /**
     * item显示类型
     * 定义为抽象方法，由子类实现
     */

    protected abstract RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType);

    protected abstract void onBindItemViewHolder(RecyclerView.ViewHolder holder, final int position);

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        View itemView;
        switch (viewType) {
            case TYPE_FOOTER:
                itemView = UIUtils.inflate(R.layout.layout_footer_rv);
                holder = new FooterHolder(itemView);
                break;
            case TYPE_ITEM:
                // Item rows are created by the subclass; the footer is created here.
                return onCreateItemViewHolder(parent, viewType);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        // Runs for every holder, the footer included, so subclasses must check the holder type
        // before reading their data.
        onBindItemViewHolder(holder, position);

        if (holder instanceof FooterHolder) {
            FooterHolder h = (FooterHolder) holder;
            switch (loadStatus) {
                case LOADING_MORE:
                    h.llLoadingContainer.setVisibility(View.VISIBLE);
                    h.tvLoadNomore.setVisibility(View.GONE);
                    break;
                case LOAD_NO_MORE:
                    h.llLoadingContainer.setVisibility(View.GONE);
                    h.tvLoadNomore.setVisibility(View.VISIBLE);
                    break;
            }
        } else {
            // Listeners are attached only if one was set before binding; the position is read at
            // click time, so a row moved after binding still reports where it is now.
            if (mOnItemClickLitener != null) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int pos = holder.getLayoutPosition();
                        mOnItemClickLitener.onItemClick(holder.itemView, pos);
                    }
                });
                holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        int pos = holder.getLayoutPosition();
                        mOnItemClickLitener.onItemLongClick(holder.itemView, pos);
                        // Returning false leaves the long click unconsumed.
                        return false;
                    }
                });
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With 5 items plus the footer the count is 6, and position 5 is the footer.
        if (position == getItemCount() - 1) {
            return TYPE_FOOTER;
        }
        return TYPE_ITEM;
    }

    public void changeLoadState(int newLoadState) {
        loadStatus = newLoadState;
        // Rebinds every row, not just the footer.
        notifyDataSetChanged();
    }

    @Override
    public abstract int getItemCount();

    protected class FooterHolder extends RecyclerView.ViewHolder {

        public LinearLayout llLoadingContainer;
        public TextView tvLoadNomore;

        public FooterHolder(View view) {
            super(view);
            llLoadingContainer = (LinearLayout) view.findViewById(R.id.ll_loading_container);
            tvLoadNomore = (TextView) view.findViewById(R.id.tv_load_nomore);
        }
    }

    public interface OnItemClickLitener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }
}
