/*
 * Shows the cart grouped by shop as a RecyclerView. Each row has the shop name and a nested
 * RecyclerView that lists that shop's products through ShopCartProdductAdapter. A tap on a row is
 * passed to an optional OnOperationClickListeren and carries no position or data. The holder's
 * views are filled by ButterKnife through the ViewBinder.
 */
package com.eltalio.app.mtakeout.ui.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.eltalio.app.mtakeout.R;
import com.eltalio.app.mtakeout.model.bean.ProductCartBean;
import com.eltalio.app.mtakeout.model.bean.TypeItem;

import java.util.List;

public class ShopCartActivityAdapter extends RecyclerView.Adapter<ShopCartActivityAdapter.ViewHolder>{

    private Context context;
    /**
     * The list is public and used by reference, so callers that change it must notify the adapter
     * themselves.
     */
    public List<ProductCartBean> dataList;
    private OnOperationClickListeren onOperationClickListeren;

    public ShopCartActivityAdapter(Context context, List<ProductCartBean> dataList) {
        this.dataList = dataList;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shop_cart, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ProductCartBean shopCartBean = dataList.get(position);
        // Every bind creates a new layout manager and a new nested adapter, so a recycled row
        // always shows the current shop's products.
        holder.rvProduct.setLayoutManager(new LinearLayoutManager(context));
        ShopCartProdductAdapter adapter = new ShopCartProdductAdapter(context, shopCartBean.getProductBeans());
        holder.rvProduct.setAdapter(adapter);
        holder.tvShopName.setText(shopCartBean.getShopName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored until a listener has been set.
                if(ShopCartActivityAdapter.this.onOperationClickListeren!=null){
                    ShopCartActivityAdapter.this.onOperationClickListeren.onItemClick();
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return dataList == null ? 0 : dataList.size();
    }



    public void setOnOperationClickListeren(OnOperationClickListeren onOperationClickListeren){
        this.onOperationClickListeren = onOperationClickListeren;
    }

    public interface OnOperationClickListeren{
        void onItemClick();
    }
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rv_product)
        RecyclerView rvProduct;
        @BindView(R.id.tv_shop_name)
        TextView tvShopName;
        private TypeItem item;
        View view;

        public ViewHolder(View itemView) {
            super(itemView);
            // This must run before onBindViewHolder reads rvProduct and tvShopName, which stay
            // null until it does.
            ButterKnife.bind(this, itemView);
        }


    }


}
