/*
 * Cart contents as a ListView, each row with an image, a name, and a count with minus and plus
 * buttons. A tap rewrites the product's row in the "shopCart" table through DBHelper and changes
 * the in-memory ProductBean. It then refreshes the list and posts a CartRefreshEven on EventBus so
 * that other screens can reload the cart. When a minus tap empties the list, the listener's
 * onDialogDismiss is called.
 */
package com.eltalio.app.mtakeout.ui.adapter;

import android.content.Context;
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
import com.eltalio.app.mtakeout.even.CartRefreshEven;
import com.eltalio.app.mtakeout.model.bean.ProductBean;
import com.eltalio.app.mtakeout.utils.DBHelper;
import com.eltalio.app.mtakeout.utils.OperationDBUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ShopCartAdapter extends BaseAdapter {

    private Context context;
    private OnOperationClickListener onOperationClickListener;
    /**
     * Shared by the whole adapter and reassigned on every getView call. The click lambdas capture
     * productBean and position rather than this field.
     */
    ViewHolder holder = null;
    private List<ProductBean> list;
    private DBHelper dbHelper;

    public ShopCartAdapter(List<ProductBean> list, DBHelper dbHelper) {
        this.list = list;
        this.dbHelper = dbHelper;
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
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        context = parent.getContext();
        if (convertView == null) {
            holder = new ViewHolder();
            // Inflating with a null root means the layout params of the XML root are not resolved
            // against the parent.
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
            holder.ll_center = (LinearLayout) convertView.findViewById(R.id.ll_center);
            holder.llParent = (LinearLayout) convertView.findViewById(R.id.ll_parent);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The centre block is hidden on every row, whether the row is new or recycled.
        holder.ll_center.setVisibility(View.GONE);
        ProductBean productBean = list.get(position);
        Glide.with(MyApplication.getContext()).load(productBean.getImg()).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.imageView);
        holder.name.setText(productBean.getName());
        holder.etCount.setText(productBean.getNum() + "");
        // A count of 0 hides both minus and the count field, which leaves only plus. Any positive
        // count shows them.
        if (productBean.getNum() > 0) {
            holder.iv_sub.setVisibility(View.VISIBLE);
            holder.etCount.setVisibility(View.VISIBLE);
        } else {
            holder.iv_sub.setVisibility(View.GONE);
            holder.etCount.setVisibility(View.GONE);
        }
        // The position captured here is valid until the list changes. notifyDataSetChanged rebinds
        // the rows, so new lambdas capture the updated positions.
        holder.iv_sub.setOnClickListener(v -> {
            // replace the stored row with the decremented count, or drop the item
            dbHelper.delete(productBean.getId(), "shopCart");
            if (productBean.getNum() - 1 > 0) {
                productBean.setNum(productBean.getNum() - 1);
                OperationDBUtil.addShopCartTable(dbHelper, productBean);
            } else {
                list.remove(position);
                // The listener is told only when the last product is gone and a listener exists.
                if (list.size() == 0 && onOperationClickListener != null) {
                    onOperationClickListener.onDialogDismiss();
                }
            }
            notifyDataSetChanged();
            // The event is posted after the local refresh, so listeners see the table as already
            // updated.
            EventBus.getDefault().post(new CartRefreshEven());
        });
        holder.iv_add.setOnClickListener(v -> {
            // The delete and re-insert work as an update. For example, a count of 2 is stored
            // again as 3.
            dbHelper.delete(productBean.getId(), "shopCart");
            productBean.setNum(productBean.getNum() + 1);
            OperationDBUtil.addShopCartTable(dbHelper, productBean);
            notifyDataSetChanged();
            EventBus.getDefault().post(new CartRefreshEven());
        });
        return convertView;
    }

    class ViewHolder {
        ImageView imageView;
        TextView name;
        TextView voitnum;
        TextView content;
        TextView tvsisst;
        ImageView ivsisst;
        LinearLayout lllike, llParent;
        ImageView iv_add, iv_sub;
        EditText etCount;
        RelativeLayout rlDetail;
        LinearLayout ll_center;
        TextView tvPrice;
    }

    public void setOnOperationClickListener(OnOperationClickListener onOperationClickListener) {
        this.onOperationClickListener = onOperationClickListener;
    }

    public interface OnOperationClickListener {
        void onAddClick(View v);
        void onDialogDismiss();
        void onSubClick();
    }

}
