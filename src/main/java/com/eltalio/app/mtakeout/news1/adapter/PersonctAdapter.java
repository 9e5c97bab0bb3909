/*
 * Fills a ListView of customer places, each row showing the place's tag as its name, its address,
 * its comment, a distance label and a thumbnail loaded by Glide. getView inflates a row and caches
 * its views in a ViewHolder tag once, then rebinds every field from the list entry on each call.
 */
package com.eltalio.app.mtakeout.news1.adapter;

import android.content.Context;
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
import com.eltalio.app.mtakeout.news1.bean.HomeBean1;

import java.util.List;

public class PersonctAdapter extends BaseAdapter {
    private Context context;
    /**
     * Read on every getView call, so changes to the list appear only after the owner calls
     * notifyDataSetChanged.
     */
    List<HomeBean1.CustomerPlaceListBean> customerPlaceList;

    public PersonctAdapter(List<HomeBean1.CustomerPlaceListBean> customerPlaceList, Context context) {
        this.context=context;
        this.customerPlaceList=customerPlaceList;
    }
    @Override
    public int getCount() {
        return customerPlaceList.size();
    }
    @Override
    public Object getItem(int position) {
        return customerPlaceList.get(position);
    }
    @Override
    public long getItemId(int position) {
        return 0;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if(convertView==null){
            holder=new ViewHolder();
            convertView =  LayoutInflater.from(context).inflate(R.layout.listview_item_restaurant_detail,null);
            holder.tvName = (TextView)convertView.findViewById(R.id.tv_name);
            holder.tvAddress = (TextView)convertView. findViewById(R.id.tv_address);
            holder.tvPrice = (TextView)convertView.findViewById(R.id.tv_price);
            holder.tvDistance= (TextView)convertView.findViewById(R.id.tv_distance);
            holder.ivLogo = (ImageView)convertView.findViewById(R.id.iv_logo);
            convertView.setTag(holder);

        }else{
            holder=(ViewHolder)convertView.getTag();
        }
        HomeBean1.CustomerPlaceListBean customerPlaceListBean = customerPlaceList.get(position);
        // The comment is set only when it is present. Because rows are recycled, a row without a
        // comment has its text cleared.
        if (customerPlaceListBean.getComment()!=null&&!customerPlaceListBean.getComment().equals("")){
            holder.tvPrice.setText(customerPlaceListBean.getComment());
        }else {
            holder.tvPrice.setText("");
        }
        // getTransientData must not be null for any entry, since the distance is read from it
        // without a check.
        HomeBean1.CustomerPlaceListBean.TransientDataBean transientData = customerPlaceListBean.getTransientData();
        double distance = transientData.getDistance();
        // Distances over 1000 are shown divided by 1000 with a km suffix, others unchanged with m;
        // being doubles, 2345 becomes 2.345km and 1000 becomes 1000.0m.
        if(distance>1000){
            double    distance2 = distance/1000;
            holder.tvDistance.setText(distance2+"km");
        }else {
            holder.tvDistance.setText(distance+"m");
        }
        holder.tvName.setText(customerPlaceListBean.getTag());
        holder.tvAddress.setText(customerPlaceListBean.getAddress());
        // Glide binds the request to the ImageView, so a recycled row's earlier load is replaced
        // by this thumbnail.
        Glide.with(MyApplication.getContext())
                .load(customerPlaceListBean.getThumbnail())
                .diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.ivLogo);
        return convertView;
    }
    /**
     * Row views looked up once in getView and kept as the row's tag.
     */
    class ViewHolder{

        TextView tvName,tvAddress,tvDistance,tvPrice;
        ImageView ivLogo;

    }
}
