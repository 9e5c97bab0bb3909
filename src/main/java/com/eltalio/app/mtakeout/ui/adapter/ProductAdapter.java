/*
 * Fills a ListView with goods rows and reuses each row's views through a holder kept in the row's
 * tag. getView writes the name, price, kind and image, opens the detail screen when the detail
 * area is tapped, and hands add and subtract taps to the listener given to
 * setOnOperationClickListener. The context used for that detail tap is taken from the parent in
 * getView.
 */
package com.eltalio.app.mtakeout.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.eltalio.app.mtakeout.MyApplication;
import com.eltalio.app.mtakeout.R;
import com.eltalio.app.mtakeout.model.bean.NewIndexBean;
import com.eltalio.app.mtakeout.ui.activity.welfare.ProductDetailActivity;

import java.util.List;

public class ProductAdapter extends BaseAdapter {
    /**
     * Kept as given, not copied; getCount calls size on it directly, so a null list fails as soon
     * as the list view asks for the count.
     */
    private List<NewIndexBean.GoodsKindListBean.GoodsBean> list;
    /**
     * Rewritten from the parent on every getView call; the detail click reads this field only when
     * tapped, so it uses the context of the latest getView call.
     */
    private Context context;

    /**
     * One holder is shared by all rows. getView overwrites it on each call and uses it only within
     * that call, while each row keeps its own holder in its view tag.
     */
    ViewHolder holder = null;

    public ProductAdapter(List<NewIndexBean.GoodsKindListBean.GoodsBean> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // All rows report id 0, so ids can't tell items apart.
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        context = parent.getContext();
        final NewIndexBean.GoodsKindListBean.GoodsBean result = list.get(position);
        // 1.判断 convertView 对象是否为 null
        if (convertView == null) {
            // 2.创建 ViewHolder 对象
            holder = new ViewHolder();
            // 3.通过加载的方式来初始化 View 对象
            convertView = LayoutInflater.from(context).inflate(R.layout.items_lvcolectsimple1, null);
            holder.imageView = (ImageView) convertView.findViewById(R.id.iv_lo);
            holder.name = (TextView) convertView.findViewById(R.id.tv_tn);
            holder.content = (TextView) convertView.findViewById(R.id.tv_peoplenum1);
            holder.voitnum = (TextView) convertView.findViewById(R.id.tv_assistnum);
            holder.tvsisst = (TextView) convertView.findViewById(R.id.tv_sisst);
            holder.lllike = (LinearLayout) convertView.findViewById(R.id.ll_like);
            holder.rlDetail = (RelativeLayout) convertView.findViewById(R.id.rl_detail);
            holder.ivsisst = (ImageView) convertView.findViewById(R.id.iv_sisst);
            holder.tvPrice = (TextView) convertView.findViewById(R.id.tv_price);
            holder.iv_sub = (ImageView) convertView.findViewById(R.id.iv_sub);
            holder.iv_add = (ImageView) convertView.findViewById(R.id.iv_add);
            holder.etCount = (EditText) convertView.findViewById(R.id.et_count);
            // 4.将 ViewHolder 存入 convertView 的 tag
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        //加载数据
        holder.name.setText(result.getName());
        // The price is shown as given after the yen sign, without the two-decimal formatting that
        // the order list applies.
        holder.tvPrice.setText("¥" + result.getPrice());
        // Joining with an empty string passes text to setText, so a numeric kind is shown as
        // digits and never read as a resource id.
        holder.voitnum.setText("" + result.getGoodsKind());
        //使用Glide对图片进行加载
        Glide.with(MyApplication.getContext())
                .load(result.getImg())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.imageView);
        // Listeners are set again on each call so that a reused row acts on its current item,
        // which each listener captures as the final result.
        holder.rlDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//跳转到详情页
                // Opens the detail screen with the tapped item, as the home's goods list does.
                Intent intent = new Intent(context, ProductDetailActivity.class);
                intent.putExtra("ID", result.getId());
                intent.putExtra("PRODUCT_BEAN", result);
                context.startActivity(intent);
            }
        });
        // With no listener set, add and subtract taps do nothing. Neither callback gets the
        // position or the item: add gets only the tapped view, and subtract gets no argument.
        holder.iv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onOperationClickListener != null) {
                    onOperationClickListener.onAddClick(v);
                }
            }
        });
        holder.iv_sub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onOperationClickListener != null) {
                    onOperationClickListener.onSubClick();
                }
            }
        });
        return convertView;
    }

    class ViewHolder {
        ImageView imageView;//图片封面
        TextView name;//名称
        TextView content;
        TextView voitnum;
        TextView tvsisst;
        ImageView ivsisst;
        LinearLayout lllike;
        LinearLayout ll_center;
        RelativeLayout rlDetail;
        TextView tvPrice;
        ImageView iv_sub;
        EditText etCount;
        ImageView iv_add;
    }

    /**
     * 操作监听接口
     */
    public interface OnOperationClickListener {
        void onAddClick(View view);

        void onSubClick();
    }

    /**
     * Null until setOnOperationClickListener runs; the handlers check it at tap time, so setting
     * it after the rows exist still takes effect.
     */
    private OnOperationClickListener onOperationClickListener;

    public void setOnOperationClickListener(OnOperationClickListener onOperationClickListener) {
        this.onOperationClickListener = onOperationClickListener;
    }
}
