/*
 * Fills the dish rows of a ListView from a list of GoodsItem held by reference. Each getView
 * reuses or inflates item_dishes_goods and writes every field again, so a recycled row never keeps
 * the previous dish's picture or text.
 */
package com.eltalio.app.mtakeout.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.eltalio.app.mtakeout.MyApplication;
import com.eltalio.app.mtakeout.R;
import com.eltalio.app.mtakeout.model.bean.GoodsItem;
import com.eltalio.app.mtakeout.ui.activity.home.DishesActivity;
import com.eltalio.app.mtakeout.utils.CountPriceFormater;

import java.util.ArrayList;

/**
 * The dishes of the chosen type in DishesActivity: picture, name, description and price of each.
 */
public class DishesGoodsAdapter extends BaseAdapter {
    private ArrayList<GoodsItem> dataList;
    private LayoutInflater mInflater;

    /**
     * The inflater comes from the activity passed in, and the list is kept as given. Changes to
     * the list show only after the ListView is told to refresh.
     */
    public DishesGoodsAdapter(ArrayList<GoodsItem> dataList, DishesActivity context) {
        this.dataList = dataList;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list shows as no rows, so getItem and getView are then never asked for a
        // position.
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_dishes_goods, parent, false);
        }
        GoodsItem g = dataList.get(position);
        // The thumbnail request follows the application's lifecycle rather than the activity's,
        // and DiskCacheStrategy.ALL keeps the image in Glide's disk cache for later rows.
        Glide.with(MyApplication.getContext()).load(g.thumbnail).diskCacheStrategy(DiskCacheStrategy.ALL).into((ImageView) convertView.findViewById(R.id.img));
        ((TextView) convertView.findViewById(R.id.tvName)).setText(g.name);
        ((TextView) convertView.findViewById(R.id.tv_des)).setText(g.des);
        ((TextView) convertView.findViewById(R.id.tvPrice)).setText(CountPriceFormater.format((int) g.price));
        return convertView;
    }
}
