/*
 * Renders each MemberOrderFood as one plain TextView line made in code, with the name and count
 * only and no price.
 */
package com.eltalio.app.mtakeout.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.eltalio.app.mtakeout.model.bean.MemberOrderFood;

import java.util.List;

/** The foods of one member meal order, a line each: name and count. */
public class OrderListProductAdapter1 extends RecyclerView.Adapter<OrderListProductAdapter1.ViewHolder> {
    private List<MemberOrderFood> dataList;

    public OrderListProductAdapter1(List<MemberOrderFood> dataList) {
        this.dataList = dataList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // No layout is inflated; the TextView is the whole row, and the holder stores nothing
        // else.
        return new ViewHolder(new TextView(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // A count of 2 appears as ×2 after the name and two spaces.
        MemberOrderFood food = dataList.get(position);
        ((TextView) holder.itemView).setText(food.getName() + "  ×" + food.getCount());
    }

    @Override
    public int getItemCount() {
        // A null list shows as no lines.
        return dataList == null ? 0 : dataList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ViewHolder(TextView view) {
            super(view);
        }
    }
}
