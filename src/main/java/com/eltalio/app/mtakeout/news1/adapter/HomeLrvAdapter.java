/*
 * Keeps one list shared by reference with the row adapter, so clear and addAll change both at once
 * and then ask RecyclerView to redraw.
 */
package com.eltalio.app.mtakeout.news1.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.eltalio.app.mtakeout.news1.bean.HomeBean2;

import java.util.ArrayList;
import java.util.List;

/**
 * The home list of nearby places. Each row is drawn by ColectctfLvAdapter2 (colectivect_items)
 * over the same list.
 */
public class HomeLrvAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<HomeBean2.AdjcentPlacesBean> dataList = new ArrayList<>();
    private final ColectctfLvAdapter2 rows;

    public HomeLrvAdapter(Context context) {
        rows = new ColectctfLvAdapter2(dataList, context);
    }

    public List<HomeBean2.AdjcentPlacesBean> getDataList() {
        return dataList;
    }

    public void clear() {
        dataList.clear();
        notifyDataSetChanged();
    }

    public void addAll(List<HomeBean2.AdjcentPlacesBean> list) {
        dataList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Builds a fresh row through the row adapter. Position 0 exists whenever a holder is
        // requested, and onBindViewHolder overwrites that row anyway.
        View row = rows.getView(0, null, parent);
        // Replaces the row's params with RecyclerView.LayoutParams, the type RecyclerView requires
        // for its children.
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Empty anonymous subclass, because RecyclerView.ViewHolder is abstract.
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The returned view is ignored, so the row adapter has to fill the view passed in.
        rows.getView(position, holder.itemView, (ViewGroup) holder.itemView.getParent());
    }
}
