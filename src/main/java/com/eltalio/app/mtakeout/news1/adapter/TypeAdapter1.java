/*
 * Shows type names in a RecyclerView, painting the row whose typeId equals selectTypeId white with
 * green text and every other row green with white text. A tap on a row forwards its typeId to
 * LvLvFragment.onTypeClicked when the adapter was built with a fragment, or to the BaseActivity's
 * onTypeClicked otherwise. It then paints the tapped row as selected at once. selectTypeId is a
 * public field set by the caller, and rows only reflect a new value when they are bound again.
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
import com.eltalio.app.mtakeout.news1.activity.LvLvFragment;
import com.eltalio.app.mtakeout.ui.base.BaseActivity;
import com.eltalio.app.mtakeout.ui.base.BaseLoadMoreAdapter;

import java.util.ArrayList;
import java.util.List;

public class TypeAdapter1 extends RecyclerView.Adapter<TypeAdapter1.ViewHolder> {
    /**
     * Read by bindData for each row; changing it repaints only the rows that are bound afterwards.
     */
    public int selectTypeId;
    public BaseActivity activity;
    private com.eltalio.app.mtakeout.ui.base.BaseLoadMoreAdapter.OnItemClickLitener mOnItemClickLitener;
    public ArrayList<TypeItem> dataList;

    public void setOnItemClickLitener(BaseLoadMoreAdapter.OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    private LvLvFragment fragment;

    public TypeAdapter1(BaseActivity activity, List<TypeItem> dataList,LvLvFragment fragment) {
        this.activity = activity;
        // The list is cast, so the caller must pass an ArrayList or construction throws
        // ClassCastException.
        this.dataList = (ArrayList<TypeItem>) dataList;
        this.fragment =fragment;
    }

    /**
     * Leaves fragment null, so clicks from rows of this adapter go to the activity.
     */
    public TypeAdapter1(BaseActivity activity, ArrayList<TypeItem> dataList) {
        this.activity = activity;
        this.dataList = dataList;
        this.activity = activity;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_type1, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        TypeItem typeItem = dataList.get(position);
        holder.bindData(typeItem);
    }

    @Override
    public int getItemCount() {
        // A null list gives an empty list rather than an exception.
        if (dataList == null) {
            return 0;
        }
        return dataList.size();
    }

    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView type;
        TextView tvCount;
        private TypeItem item;

        public ViewHolder(View root) {
            super(root);
            tvCount = (TextView) root.findViewById(R.id.tvCount);
            type = (TextView) root.findViewById(R.id.type);
            // The whole row is the tap target, not only the type label.
            root.setOnClickListener(this);
        }

        public void bindData(TypeItem item) {
            this.item = item;
            type.setText(item.typeName);
            // Example: with selectTypeId 3, the row for typeId 3 turns white with green text and
            // the row for typeId 5 stays green with white text.
            if (item.typeId == selectTypeId) {
                //有颜色是点击事件的时候改变
                itemView.setBackgroundColor(0xFFFFFFFF);
                type.setTextColor(Color.parseColor("#00723F"));

            } else {
                //字体颜色变回去
                itemView.setBackgroundColor(Color.parseColor("#00723F"));
                type.setTextColor(0xFFFFFFFF);
            }
        }

        @Override
        public void onClick(View v) {
            // The fragment, when given, takes priority over the activity.
            if (fragment != null) {
                fragment.onTypeClicked(item.typeId);
            } else {
                activity.onTypeClicked(item.typeId);
            }
            // Only the tapped row is repainted here; the row painted as selected earlier keeps its
            // look until it is bound again.
            itemView.setBackgroundColor(0xFFFFFFFF);
            type.setTextColor(Color.parseColor("#00723F"));
        }
    }
}
