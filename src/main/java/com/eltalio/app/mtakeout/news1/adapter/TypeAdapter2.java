/*
 * Shows type names in a RecyclerView, highlighting the row whose typeId equals selectTypeId with a
 * white background and green text, and painting the rest green with white text. A tap sends the
 * row's typeId, together with the type1 string given at construction, to
 * PersonPlacelvrvf.onTypeClicked when a fragment was supplied. Without a fragment it calls
 * onTypeClicked on the activity cast to PersonpActivity1. After forwarding, the tapped row is
 * painted as selected straight away, while other rows change only when the caller sets
 * selectTypeId and they are rebound.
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
import com.eltalio.app.mtakeout.news1.activity.PersonpActivity1;
import com.eltalio.app.mtakeout.news1.fragment.PersonPlacelvrvf;
import com.eltalio.app.mtakeout.ui.base.BaseActivity;
import com.eltalio.app.mtakeout.ui.base.BaseLoadMoreAdapter;

import java.util.ArrayList;

public class TypeAdapter2 extends RecyclerView.Adapter<TypeAdapter2.ViewHolder> {
    /**
     * Compared with each item's typeId during bindData; only rows bound after a change show the
     * new selection.
     */
    public int selectTypeId;
    public BaseActivity activity;
    private PersonPlacelvrvf fragment;
    /**
     * Fixed per adapter and passed back with every click, so the fragment can tell which list the
     * tap came from.
     */
    private String type1;
    private com.eltalio.app.mtakeout.ui.base.BaseLoadMoreAdapter.OnItemClickLitener mOnItemClickLitener;
    public ArrayList<TypeItem> dataList;

    public void setOnItemClickLitener(BaseLoadMoreAdapter.OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }


    public TypeAdapter2(BaseActivity activity, ArrayList<TypeItem> dataList,PersonPlacelvrvf fragment, String type1) {
        this.activity = activity;
        this.dataList = dataList;
        this.fragment=fragment;
        this.type1=type1;
    }

    /**
     * Leaves fragment and type1 null, so clicks take the activity path and the activity must then
     * be a PersonpActivity1.
     */
    public TypeAdapter2(BaseActivity activity, ArrayList<TypeItem> dataList) {
        this.activity = activity;
        this.dataList = dataList;
        this.activity = activity;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Uses the same row layout as the other type adapters, so both its tvCount and type views
        // are expected in item_type1.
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
        // A null list yields zero rows instead of failing.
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
            // The whole row view is clickable.
            root.setOnClickListener(this);
        }

        public void bindData(TypeItem item) {
            this.item = item;
            String typeName = item.typeName;
            type.setText(typeName);
            // Example: selectTypeId 4 highlights the row for typeId 4 and paints every other row
            // in the unselected colours.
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
            // A supplied fragment takes priority; on the activity path, any BaseActivity that is
            // not a PersonpActivity1 throws ClassCastException.
            if (fragment != null) {
                fragment.onTypeClicked(item.typeId,type1);
            } else {
                ((PersonpActivity1) activity).onTypeClicked(item.typeId);
            }
            // Paints the tapped row immediately; a row highlighted earlier stays highlighted until
            // it is rebound.
            itemView.setBackgroundColor(0xFFFFFFFF);
            type.setTextColor(Color.parseColor("#00723F"));
        }
    }
}
