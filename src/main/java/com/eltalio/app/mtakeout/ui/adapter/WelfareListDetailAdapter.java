package com.eltalio.app.mtakeout.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.eltalio.app.mtakeout.model.bean.FLOrderList1;
import com.eltalio.app.mtakeout.utils.CountPriceFormater;

import java.util.List;

/** The goods of a welfare order, a line each: name, count and price. */
public class WelfareListDetailAdapter extends BaseAdapter {
    private Context context;
    private List<FLOrderList1.CustomerOrderItemsBean> items;

    /** The status is the order's, shown by the screen itself; the lines read the same for all. */
    public WelfareListDetailAdapter(Context context, List<FLOrderList1.CustomerOrderItemsBean> items, String statusName) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        // A null list shows no rows.
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A reused view is always a TextView, since this method returns nothing else.
        TextView line = convertView == null ? new TextView(context) : (TextView) convertView;
        FLOrderList1.CustomerOrderItemsBean item = items.get(position);
        // Count 2 shows "  ×2", then the unit price through CountPriceFormater.
        line.setText(item.getName() + "  ×" + item.getCount() + "  " + CountPriceFormater.format(item.getPrice()));
        return line;
    }
}
