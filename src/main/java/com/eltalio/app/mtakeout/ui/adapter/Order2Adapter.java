/*
 * Lists member orders in a RecyclerView; each row shows the order's creation date and its foods in
 * a nested list. Touches on the nested list are forwarded to the row, and a row tap passes its
 * MemberOrder to the optional listener.
 */
package com.eltalio.app.mtakeout.ui.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.eltalio.app.mtakeout.R;
import com.eltalio.app.mtakeout.model.bean.MemberOrder;
import com.eltalio.app.mtakeout.model.bean.MemberOrderFood;
import com.eltalio.app.mtakeout.model.bean.TypeItem;

import java.util.ArrayList;
import java.util.List;

public class Order2Adapter extends RecyclerView.Adapter<Order2Adapter.ViewHolder> {

    public List<MemberOrder> dataList;
    private Context context;

    private OnOperationClickListeren onOperationClickListeren;

    /**
     * Reassigned to the bound order's own list on every bind, so it only holds the most recently
     * bound row's foods.
     */
    private List<MemberOrderFood> detailLists = new ArrayList<>();

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_shop_name)
        TextView tvShopName;
        @BindView(R.id.tv_product)
        RecyclerView tvProduct;
        View view;
        private TypeItem item;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public Order2Adapter(Context context, List<MemberOrder> dataList) {
        this.dataList = dataList;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_list_1, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        final MemberOrder result = dataList.get(position);

        // No null check is made here; the list goes to the nested adapter exactly as getList
        // returns it.
        detailLists = result.getList();

        // In this list the title view shows the creation date.
        holder.tvShopName.setText(result.getCreateDate());

        // A fresh layout manager and adapter on each bind keep a recycled row from showing the
        // previous order's foods.
        holder.tvProduct.setLayoutManager(new LinearLayoutManager(context));
        OrderListProductAdapter1 adapter = new OrderListProductAdapter1(detailLists);
        holder.tvProduct.setAdapter(adapter);
        holder.tvProduct.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // The row handles the touch, so the nested list does not scroll on its own and
                // taps reach the row's click listener.
                return holder.itemView.onTouchEvent(motionEvent);
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(onOperationClickListeren != null){
                    onOperationClickListeren.onItemClick(result);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        if(dataList == null)
            return 0;
        else
            return dataList.size();

    }

    public void setOnOperationClickListeren(OnOperationClickListeren onOperationClickListeren){
        this.onOperationClickListeren = onOperationClickListeren;
    }

    public interface OnOperationClickListeren{
        void onItemClick(MemberOrder memberOrder);
    }



}
