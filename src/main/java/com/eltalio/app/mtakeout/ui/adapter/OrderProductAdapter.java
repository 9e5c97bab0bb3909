/*
 * Shows the products of an order in a RecyclerView, one row per ProductBean with its image, name,
 * quantity and line total. onCreateViewHolder inflates the row layout, and the ViewHolder
 * constructor binds its views. onBindViewHolder then fills those views from the list entry at that
 * position.
 */
package com.eltalio.app.mtakeout.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.eltalio.app.mtakeout.MyApplication;
import com.eltalio.app.mtakeout.R;
import com.eltalio.app.mtakeout.model.bean.ProductBean;

import java.util.List;

public class OrderProductAdapter extends RecyclerView.Adapter<OrderProductAdapter.ViewHolder> {
    /**
     * The constructor stores the caller's list itself, not a copy, and getItemCount reads it live,
     * so whoever changes this list must also notify the adapter.
     */
    public List<ProductBean> dataList;

    public OrderProductAdapter(List<ProductBean> data) {
        this.dataList = data;
    }


    @Override
    public OrderProductAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order__product, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(OrderProductAdapter.ViewHolder holder, final int position) {
        final ProductBean productBean = dataList.get(position);
        // The image is loaded with the application context rather than the row's own, and Glide
        // keeps both the source and the resized image in its disk cache.
        Glide.with(MyApplication.getContext())
                .load(productBean.getImg())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.ivProduct);
        holder.tvName.setText(productBean.getName());
        // The quantity is prefixed with a multiplication sign, so a quantity of 3 shows as ×3.
        holder.tvNum.setText("×"+productBean.getNum());
        // Line total is quantity times the parsed price string, e.g. 3 × "2.5" shows "¥7.50"; a
        // price that is not a number throws NumberFormatException.
        holder.tvMoney.setText(String.format("¥%.2f", productBean.getNum()* Double.parseDouble(productBean.getPrice())));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so an adapter built with null shows no rows instead of
        // failing.
        return dataList == null ? 0 : dataList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        View view;
        @BindView(R.id.iv_product)
        ImageView ivProduct;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_num)
        TextView tvNum;
        @BindView(R.id.tv_money)
        TextView tvMoney;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
