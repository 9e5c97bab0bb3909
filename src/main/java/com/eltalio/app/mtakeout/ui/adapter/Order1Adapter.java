/*
 * Lists shop orders in a RecyclerView; each row shows the order number, status name, total price
 * and the order's items in a nested RecyclerView. Orders with status 0 show a pay button that
 * opens QRCodeActivity with busiType "2" and the order id, and other statuses hide it. Touches on
 * the nested list are forwarded to the row, so tapping the item area reports the order to the
 * optional click listener like a tap anywhere else on the row.
 */
package com.eltalio.app.mtakeout.ui.adapter;

import android.content.Context;
import android.content.Intent;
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
import com.eltalio.app.mtakeout.model.bean.ShopOrder;
import com.eltalio.app.mtakeout.model.bean.ShopOrderDetail;
import com.eltalio.app.mtakeout.model.bean.TypeItem;
import com.eltalio.app.mtakeout.ui.activity.me.QRCodeActivity;

import java.util.ArrayList;
import java.util.List;

public class Order1Adapter extends RecyclerView.Adapter<Order1Adapter.ViewHolder> {

    public List<ShopOrder> dataList;
    private Context context;

    private OnOperationClickListeren onOperationClickListeren;

    /**
     * Replaced on every bind rather than cleared, so each nested adapter keeps the list it was
     * given.
     */
    List<ShopOrderDetail> detailLists = new ArrayList<>();

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_shop_name)
        TextView tvShopName;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.tv_product)
        RecyclerView tvProduct;
        @BindView(R.id.tv_total)
        TextView tvTotal;
        @BindView(R.id.tv_pay)
        TextView tvPay;
        View view;
        private TypeItem item;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public Order1Adapter(Context context, List<ShopOrder> dataList) {
        this.dataList = dataList;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_list, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        final ShopOrder result = dataList.get(position);

        // each row gets its own list so rows bound earlier keep their products
        detailLists = new ArrayList<>();
        // A null or empty detail list leaves the row's list empty instead of passing null to the
        // nested adapter.
        if(result.getDetailList() != null && result.getDetailList().size() > 0){
            detailLists.addAll(result.getDetailList());
        }

        if(result.getStatus() == 0){
            holder.tvPay.setVisibility(View.VISIBLE);
            holder.tvPay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(view.getContext(), QRCodeActivity.class);
                    intent.putExtra("busiType", "2");
                    // The id is sent as a string; for example, order 57 becomes "57".
                    intent.putExtra("objId", result.getId() + "");
                    view.getContext().startActivity(intent);
                }
            });
        }else{
            // INVISIBLE keeps the button's space, so paid and unpaid rows share one layout, and an
            // invisible view receives no clicks, so a listener left from an earlier bind cannot
            // fire.
            holder.tvPay.setVisibility(View.INVISIBLE);
        }
        holder.tvTotal.setText("总价： ¥ " + result.getTotalMoney());
        holder.tvShopName.setText(result.getOrderNo());
        holder.tvStatus.setText(result.getStatusName());
        // A new layout manager and adapter are created on each bind, so a recycled row shows only
        // the current order's items.
        holder.tvProduct.setLayoutManager(new LinearLayoutManager(context));
        OrderListProductAdapter adapter = new OrderListProductAdapter(detailLists);
        holder.tvProduct.setAdapter(adapter);
        holder.tvProduct.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Returning the row's result means the nested list never handles the touch itself,
                // so it does not scroll and the row's click listener fires instead.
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
        if(dataList == null)
            return 0;
        else
            return dataList.size();

    }

    public void setOnOperationClickListeren(OnOperationClickListeren onOperationClickListeren){
        this.onOperationClickListeren = onOperationClickListeren;
    }

    public interface OnOperationClickListeren{
        void onItemClick(ShopOrder shopOrder);
    }



}
