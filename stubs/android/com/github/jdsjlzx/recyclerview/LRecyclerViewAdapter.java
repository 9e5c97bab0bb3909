/*
 * Stand-in for the unserved LRecyclerView library (com.github.jdsjlzx): wraps a data adapter and
 * shows header views before its rows, footer views after them, and the LRecyclerView's load-more
 * footer last. Item listeners get the position in the wrapped adapter.
 */
package com.github.jdsjlzx.recyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnItemLongClickListener;

import java.util.ArrayList;
import java.util.List;

public class LRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_HEADER = -1000;   // header i has type TYPE_HEADER - i
    private static final int TYPE_FOOTER = -2000;   // footer i has type TYPE_FOOTER - i
    private static final int TYPE_LOAD_MORE = -3000;

    private final RecyclerView.Adapter inner;
    private final List<View> headers = new ArrayList<>();
    private final List<View> footers = new ArrayList<>();
    private OnItemClickListener clickListener;
    private OnItemLongClickListener longClickListener;
    LRecyclerView owner;

    public LRecyclerViewAdapter(RecyclerView.Adapter adapter) {
        inner = adapter;
        inner.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int start, int count) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeInserted(int start, int count) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeRemoved(int start, int count) {
                notifyDataSetChanged();
            }
        });
    }

    public void addHeaderView(View view) {
        headers.add(view);
        notifyDataSetChanged();
    }

    public void addFooterView(View view) {
        footers.add(view);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        clickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        longClickListener = listener;
    }

    private boolean showsLoadMore() {
        return owner != null && owner.loadMoreFooter() != null;
    }

    @Override
    public int getItemCount() {
        return headers.size() + inner.getItemCount() + footers.size() + (showsLoadMore() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (position < headers.size()) {
            return TYPE_HEADER - position;
        }
        int data = position - headers.size();
        if (data < inner.getItemCount()) {
            return inner.getItemViewType(data);
        }
        int footer = data - inner.getItemCount();
        return footer < footers.size() ? TYPE_FOOTER - footer : TYPE_LOAD_MORE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View fixed = null;
        if (viewType == TYPE_LOAD_MORE) {
            fixed = owner.loadMoreFooter();
        } else if (viewType <= TYPE_FOOTER && viewType > TYPE_LOAD_MORE) {
            fixed = footers.get(TYPE_FOOTER - viewType);
        } else if (viewType <= TYPE_HEADER && viewType > TYPE_FOOTER) {
            fixed = headers.get(TYPE_HEADER - viewType);
        }
        if (fixed == null) {
            return inner.onCreateViewHolder(parent, viewType);
        }
        if (fixed.getParent() != null) {
            ((ViewGroup) fixed.getParent()).removeView(fixed);
        }
        FrameLayout box = new FrameLayout(parent.getContext());
        box.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        box.addView(fixed);
        return new RecyclerView.ViewHolder(box) {
        };
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        final int data = position - headers.size();
        if (data < 0 || data >= inner.getItemCount()) {
            return;
        }
        inner.onBindViewHolder(holder, data);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onItemClick(v, holder.getAdapterPosition() - headers.size());
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (longClickListener == null) {
                    return false;
                }
                longClickListener.onItemLongClick(v, holder.getAdapterPosition() - headers.size());
                return true;
            }
        });
    }
}
