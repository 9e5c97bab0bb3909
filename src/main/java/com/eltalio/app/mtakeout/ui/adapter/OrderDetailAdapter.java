/*
 * Lists the SimpleProdCustom cart rows read-only on the confirmation screen, one inflated
 * item_order_detail row each, with no buttons. Every bind rewrites all three texts, so recycled
 * rows stay correct.
 */
package com.eltalio.app.mtakeout.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.eltalio.app.mtakeout.R;
import com.eltalio.app.mtakeout.dao.SimpleProdCustom;
import com.eltalio.app.mtakeout.utils.CountPriceFormater;

import java.util.List;

/**
 * The cart rows on the order confirmation screen: name, count and line price.
 */
public class OrderDetailAdapter extends BaseAdapter {
    private Context context;
    private List<SimpleProdCustom> list;

    public OrderDetailAdapter(Context context, List<SimpleProdCustom> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // The list must be non-null, as there is no empty fallback here.
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_order_detail, parent, false);
        }
        // The count shows as "x" plus the number, such as x2. The price is the line total, so a
        // count of 2 at a price of 15 passes 30 to the formatter.
        SimpleProdCustom item = list.get(position);
        ((TextView) convertView.findViewById(R.id.tvName)).setText(item.getName());
        ((TextView) convertView.findViewById(R.id.count)).setText("x" + item.getCount());
        ((TextView) convertView.findViewById(R.id.tvPrice)).setText(CountPriceFormater.format(item.getPrice() * item.getCount()));
        return convertView;
    }
}
