/*
 * Binds the goods of one supplier's part of the shop cart to rows showing a picture, name, ¥
 * price, ×count and a check box. When the box is toggled, the product bean's click flag is set,
 * its shopCart row is deleted by product id and written again from the bean, and a CartChoiceEven
 * carrying the new state is posted on the default EventBus. The adapter shares the product beans
 * with whoever passed in the list, so the flag changes are visible to that caller too.
 */
package com.eltalio.app.mtakeout.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.eltalio.app.mtakeout.MyApplication;
import com.eltalio.app.mtakeout.R;
import com.eltalio.app.mtakeout.even.CartChoiceEven;
import com.eltalio.app.mtakeout.model.bean.ProductBean;
import com.eltalio.app.mtakeout.utils.DBHelper;
import com.eltalio.app.mtakeout.utils.OperationDBUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * The goods of one supplier in the shop cart. Checking or unchecking a good stores the choice in
 * its shopCart row and posts CartChoiceEven, on which the cart screen works out its total.
 */
public class ShopCartProdductAdapter extends RecyclerView.Adapter<ShopCartProdductAdapter.ViewHolder> {
    private Context context;
    private List<ProductBean> dataList;
    private DBHelper dbHelper;

    public ShopCartProdductAdapter(Context context, List<ProductBean> dataList) {
        this.context = context;
        this.dataList = dataList;
        // Each adapter opens its own DBHelper on the given context and uses it for every check-box
        // change.
        dbHelper = new DBHelper(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false inflates the row with the parent's layout params without attaching it,
        // since RecyclerView attaches the view itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_shop_cart_product, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final ProductBean productBean = dataList.get(position);
        Glide.with(MyApplication.getContext()).load(productBean.getImg()).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.ivProduct);
        holder.tvName.setText(productBean.getName());
        holder.tvPrice.setText("¥" + productBean.getPrice());
        holder.tvNum.setText("×" + productBean.getNum());
        // A recycled holder still has the listener bound for its previous product. Clearing it
        // first keeps setChecked from rewriting that other product's row and posting an event that
        // no user caused.
        holder.cbChoice.setOnCheckedChangeListener(null);
        holder.cbChoice.setChecked(productBean.isClick());
        holder.cbChoice.setOnCheckedChangeListener((buttonView, isChecked) -> {
            productBean.setClick(isChecked);
            // The row is replaced rather than updated: it is deleted by id, then added again from
            // the bean, which now carries the new click flag.
            dbHelper.delete(productBean.getId(), "shopCart");
            OperationDBUtil.addShopCartTable(dbHelper, productBean);
            EventBus.getDefault().post(new CartChoiceEven(isChecked));
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty rather than failing.
        return dataList == null ? 0 : dataList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        CheckBox cbChoice;
        ImageView ivProduct;
        TextView tvName;
        TextView tvPrice;
        TextView tvNum;

        public ViewHolder(View itemView) {
            super(itemView);
            cbChoice = (CheckBox) itemView.findViewById(R.id.cb_choice);
            ivProduct = (ImageView) itemView.findViewById(R.id.iv_product);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvPrice = (TextView) itemView.findViewById(R.id.tv_price);
            tvNum = (TextView) itemView.findViewById(R.id.tv_num);
        }
    }
}
