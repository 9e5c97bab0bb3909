/*
 * Turns each ShopOrderDetail into one plain TextView line built in code, with no layout file.
 * OrderDetailProductAdapter reuses this code unchanged.
 */
package com.eltalio.app.mtakeout.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.eltalio.app.mtakeout.model.bean.ShopOrderDetail;

import java.util.List;

/** The goods of one shop order, a line each: name, count and line total. */
public class OrderListProductAdapter extends RecyclerView.Adapter<OrderListProductAdapter.ViewHolder> {
    private List<ShopOrderDetail> dataList;

    public OrderListProductAdapter(List<ShopOrderDetail> dataList) {
        this.dataList = dataList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The holder's view is the bare TextView, so binding just casts itemView back to it.
        return new ViewHolder(new TextView(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // %.2f rounds the line total to two places in the default locale: num 3 and price 4.5 give
        // ×3  ¥13.50. The product must be a floating value, or the format throws.
        ShopOrderDetail detail = dataList.get(position);
        ((TextView) holder.itemView).setText(detail.getGoodsName() + "  ×" + detail.getNum()
                + String.format("  ¥%.2f", detail.getNum() * detail.getPrice()));
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ViewHolder(TextView view) {
            super(view);
        }
    }
}
