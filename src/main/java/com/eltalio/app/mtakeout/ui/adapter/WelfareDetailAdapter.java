/*
 * Lists the welfare cart rows read-only on the order screen in a ListView. It loads each picture
 * with Glide and writes the name, count and price on every bind. Unlike the cart sheet, the price
 * field holds the unit price, not the price times the count.
 */
package com.eltalio.app.mtakeout.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.eltalio.app.mtakeout.MyApplication;
import com.eltalio.app.mtakeout.R;
import com.eltalio.app.mtakeout.dao.flshoppingcart;
import com.eltalio.app.mtakeout.utils.CountPriceFormater;

import java.util.List;

/**
 * The goods of the welfare cart on the order screen (WelfareOrderActivity): picture, name, count
 * and unit price of each cart row.
 */
public class WelfareDetailAdapter extends BaseAdapter {
    private Context context;
    private List<flshoppingcart> list;

    public WelfareDetailAdapter(Context context, List<flshoppingcart> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // The list must be non-null, as size() is called without a check.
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
            // With a null root, the row layout's own size attributes are not applied when it is
            // inflated.
            convertView = View.inflate(context, R.layout.listview_item_welfare_detail, null);
        }
        // A count of 3 at a price of 20 shows 3 and the formatted 20, not 60.
        flshoppingcart cart = list.get(position);
        // The image request follows the application's lifecycle rather than the activity's, and
        // ALL keeps the image in Glide's disk cache for the next time the row is drawn.
        Glide.with(MyApplication.getContext()).load(cart.getPicture()).diskCacheStrategy(DiskCacheStrategy.ALL)
                .into((ImageView) convertView.findViewById(R.id.iv_logo));
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(cart.getName());
        ((TextView) convertView.findViewById(R.id.tv_num)).setText(String.valueOf(cart.getCount()));
        ((TextView) convertView.findViewById(R.id.tv_price)).setText(CountPriceFormater.format(cart.getPrice()));
        return convertView;
    }
}
