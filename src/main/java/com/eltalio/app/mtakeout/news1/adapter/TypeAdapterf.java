/*
 * Shows a list of product-type names in a RecyclerView and reports taps to whichever host screen
 * created the adapter. Each row binds one TypeItem and picks its text color by comparing the
 * item's typeId with selectTypeId. On a tap, the row calls onTypeClicked with that typeId on the
 * activity or fragment host, then recolors its own text. Each constructor fills only one host
 * field, so the other host stays null.
 */
package com.eltalio.app.mtakeout.news1.adapter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.eltalio.app.mtakeout.R;
import com.eltalio.app.mtakeout.model.bean.TypeItem;
import com.eltalio.app.mtakeout.news1.activity.ColectActivityf;
import com.eltalio.app.mtakeout.news1.fragment.HomeFrament2;
import com.eltalio.app.mtakeout.ui.base.BaseLoadMoreAdapter;

import java.util.List;

/**
 * 部分商品分类列表适配器
 */

public class TypeAdapterf extends RecyclerView.Adapter<TypeAdapterf.ViewHolder> {

    public ColectActivityf activity;

    public HomeFrament2 frament2;

    public List<TypeItem> dataList;

    /**
     * Type id whose row gets the #c70000 text color. Only bindData reads it, so after changing it,
     * rows already on screen keep their old colors until they are bound again.
     */
    public int selectTypeId;

    public TypeAdapterf(ColectActivityf activity, List<TypeItem> dataList) {
        this.activity = activity;
        this.dataList = dataList;

    }
    public TypeAdapterf(HomeFrament2 frament2, List<TypeItem> dataList){
        this.frament2 = frament2;
        this.dataList = dataList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_typedc, parent, false);
        return new ViewHolder(view);
    }
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // getItemCount reports 0 for a null dataList, so this call is never reached without a
        // list.
        holder.bindData(dataList.get(position));
    }


    @Override
    public int getItemCount() {
        // A null list counts as empty, which lets the adapter be attached before data is loaded.
        return dataList == null ? 0 : dataList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tvCount;
        TextView type;
        private TypeItem item;


        public ViewHolder(View itemView) {
            super(itemView);
            tvCount = (TextView) itemView.findViewById(R.id.tvCount);
            type = (TextView) itemView.findViewById(R.id.type);
            // The whole row is clickable, and the holder itself handles the click.
            itemView.setOnClickListener(this);
        }


        public void bindData(TypeItem item) {
            // The bound item is kept so that onClick can report its typeId, and rebinding a
            // recycled holder replaces it.
            this.item = item;
            type.setText(item.typeName);

            if (item.typeId == selectTypeId) {
                itemView.setBackgroundColor(Color.WHITE);
                type.setTextColor(Color.parseColor("#c70000"));
            } else {
                itemView.setBackgroundColor(Color.WHITE);
                type.setTextColor(Color.parseColor("#333333"));
            }
        }

        @Override
        public void onClick(View v) {
            // Each host is checked separately, and because each constructor sets just one of them,
            // one callback runs per tap.
            if (activity != null) {
                activity.onTypeClicked(item.typeId);
            }
            if (frament2 != null) {
                frament2.onTypeClicked(item.typeId);
            }
            // This color is not recorded anywhere, so the next bindData on this holder resets it
            // from selectTypeId.
            itemView.setBackgroundColor(Color.WHITE);
            type.setTextColor(Color.parseColor("#00723F"));
        }
    }
    private BaseLoadMoreAdapter.OnItemClickLitener mOnItemClickLitener;

    public interface OnItemClickLitener
    {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickLitener(BaseLoadMoreAdapter.OnItemClickLitener mOnItemClickLitener)
    {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

}
