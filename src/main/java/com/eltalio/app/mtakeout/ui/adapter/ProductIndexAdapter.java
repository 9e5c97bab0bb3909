/*
 * Shows the goods of a category in a RecyclerView and marks how many of each are already in the
 * cart. onBindViewHolder fills a row from its goods bean, then reads the stored cart products
 * through OperationDBUtil using the DBHelper made in the constructor. It writes the matching
 * quantity back into the bean and shows or hides the count and minus views based on it. Row, add
 * and subtract taps go to the listener set with setOnOperationClickListeren, which gets the bean
 * and, for add and subtract, the position.
 */
package com.eltalio.app.mtakeout.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.eltalio.app.mtakeout.MyApplication;
import com.eltalio.app.mtakeout.R;
import com.eltalio.app.mtakeout.model.bean.NewIndexBean;
import com.eltalio.app.mtakeout.model.bean.ProductBean;
import com.eltalio.app.mtakeout.model.bean.TypeItem;
import com.eltalio.app.mtakeout.utils.DBHelper;
import com.eltalio.app.mtakeout.utils.OperationDBUtil;

import java.util.List;

public class ProductIndexAdapter extends RecyclerView.Adapter<ProductIndexAdapter.ViewHolder> {
    public List<NewIndexBean.GoodsKindListBean.GoodsBean> dataList;
    private Context context;
    /**
     * A single helper for the adapter's lifetime, made from the constructor's context and used on
     * every bind to query the cart.
     */
    private DBHelper dbHelper;

    public ProductIndexAdapter(Context context, List<NewIndexBean.GoodsKindListBean.GoodsBean> dataList) {
        this.dataList = dataList;
        this.context = context;
        dbHelper = new DBHelper(context);
    }

    @Override
    public ProductIndexAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.items_lvcolectsimple1, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ProductIndexAdapter.ViewHolder holder, final int position) {
        final NewIndexBean.GoodsKindListBean.GoodsBean result = dataList.get(position);
        holder.tvTn.setText(result.getName());
        // The price and unit are joined with a space, so a price of 12 with unit kg shows as ¥12
        // kg.
        holder.tvPrice.setText("¥" + result.getPrice() + " " + result.getUnitObj());
        holder.tvAssistnum.setText("" + result.getGoodsKind());
        // The center block is hidden on every bind, so this list never shows it even though the
        // holder binds it.
        holder.llCenter.setVisibility(View.GONE);
        //使用Glide对图片进行加载
        Glide.with(MyApplication.getContext())
                .load(result.getImg())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.ivLo);
        //查询数据库 然后赋值
        result.setCartCount(0);
        // The whole cart is read for each row bound. The first product whose id equals this bean's
        // id supplies the count, and any later duplicates are ignored.
        List<ProductBean> productBeanList = OperationDBUtil.queryProductDB(dbHelper);
        // A null or empty result leaves the count at 0.
        if (productBeanList != null && productBeanList.size() > 0) {
            for (int i = 0; i < productBeanList.size(); i++) {
                if (productBeanList.get(i).getId() == result.getId()) {
                    result.setCartCount(productBeanList.get(i).getNum());
                    break;
                }
            }
        }
        holder.etCount.setText("" + result.getCartCount());
        // A count of zero or less hides the minus button and the count, leaving only add; a count
        // of 2 shows minus, 2 and add.
        if (result.getCartCount() > 0) {
            holder.ivSub.setVisibility(View.VISIBLE);
            holder.etCount.setVisibility(View.VISIBLE);
        } else {
            holder.ivSub.setVisibility(View.GONE);
            holder.etCount.setVisibility(View.GONE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onOperationClickListeren != null) {
                    onOperationClickListeren.onItemClick(result);
                }
            }
        });

        // Passes the position this row had when it was bound, together with the bean captured
        // here.
        holder.ivAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onOperationClickListeren != null) {
                    onOperationClickListeren.onAddClick(v, position, result);
                }
            }
        });
        holder.ivSub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onOperationClickListeren != null) {
                    onOperationClickListeren.onSubClick(position, result);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    /**
     * 操作监听接口
     */
    public interface OnOperationClickListeren {
        void onAddClick(View view, int position, NewIndexBean.GoodsKindListBean.GoodsBean result);

        void onSubClick(int position, NewIndexBean.GoodsKindListBean.GoodsBean result);

        void onItemClick(NewIndexBean.GoodsKindListBean.GoodsBean result);
    }

    /**
     * Null until set; each tap checks it at that moment, so taps made before a listener is set are
     * ignored.
     */
    private OnOperationClickListeren onOperationClickListeren;

    public void setOnOperationClickListeren(OnOperationClickListeren onOperationClickListeren) {
        this.onOperationClickListeren = onOperationClickListeren;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        View view;
        private TypeItem item;
        @BindView(R.id.iv_lo)
        ImageView ivLo;
        @BindView(R.id.tv_tn)
        TextView tvTn;
        @BindView(R.id.tv_peoplenum1)
        TextView tvPeoplenum1;
        @BindView(R.id.iv_sisst)
        ImageView ivSisst;
        @BindView(R.id.tv_sisst)
        TextView tvSisst;
        @BindView(R.id.ll_like)
        LinearLayout llLike;
        @BindView(R.id.tv_assistnum)
        TextView tvAssistnum;
        @BindView(R.id.ll_center)
        LinearLayout llCenter;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.iv_sub)
        ImageView ivSub;
        @BindView(R.id.et_count)
        EditText etCount;
        @BindView(R.id.iv_add)
        ImageView ivAdd;
        @BindView(R.id.ll_bottom)
        LinearLayout llBottom;
        @BindView(R.id.rl_detail)
        RelativeLayout rlDetail;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
