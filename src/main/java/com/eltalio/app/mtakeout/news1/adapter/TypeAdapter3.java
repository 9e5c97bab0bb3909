/*
 * Shows type names in a RecyclerView, highlighting the row whose typeId equals selectTypeId with a
 * white background and green text, and painting the rest green with white text. Every tap calls
 * onTypeClicked1 on the activity cast to PersonpActivity1, whichever constructor was used, and
 * then paints the tapped row as selected at once. The caller sets the public selectTypeId field,
 * and only rows bound after that show the new highlight.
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

public class TypeAdapter3 extends RecyclerView.Adapter<TypeAdapter3.ViewHolder> {
    /**
     * Matched against each item's typeId in bindData; changing it repaints only rows that are
     * rebound.
     */
    public int selectTypeId;
    public BaseActivity activity;
    private PersonPlacelvrvf fragment;
    private com.eltalio.app.mtakeout.ui.base.BaseLoadMoreAdapter.OnItemClickLitener mOnItemClickLitener;
    public ArrayList<TypeItem> dataList;

    public void setOnItemClickLitener(BaseLoadMoreAdapter.OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }


    /**
     * Also stores a fragment, but the click path below always goes to the activity.
     */
    public TypeAdapter3(BaseActivity activity, ArrayList<TypeItem> dataList,PersonPlacelvrvf fragment) {
        this.activity = activity;
        this.dataList = dataList;
        this.fragment=fragment;
    }

    public TypeAdapter3(BaseActivity activity, ArrayList<TypeItem> dataList) {
        this.activity = activity;
        // The activity passed here must be a PersonpActivity1, because onClick casts it
        // unconditionally.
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
        // A null list counts as empty.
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
            // Taps anywhere on the row trigger onClick.
            root.setOnClickListener(this);
        }

        public void bindData(TypeItem item) {
            this.item = item;
            type.setText(item.typeName);
            // Example: with selectTypeId 2, the row for typeId 2 gets a white background and green
            // text, and the other rows the reverse.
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
            ((PersonpActivity1) activity).onTypeClicked1(item.typeId);
            // Repaints the tapped row at once; the previously highlighted row keeps its colours
            // until it is bound again.
            itemView.setBackgroundColor(0xFFFFFFFF);
            type.setTextColor(Color.parseColor("#00723F"));
        }
    }
}
