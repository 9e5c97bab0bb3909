/*
 * Binds HomeBean2 adjacent places into rows of the same colectivect_items layout used for
 * HomeBean1 places. Each row shows the tag, a distance label, the address and the place's
 * thumbnail. The distance comes as an int on the place itself rather than from transient data.
 * Views are cached in a ViewHolder kept as the row's tag and reused when the list recycles a row.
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
import com.eltalio.app.mtakeout.news1.bean.HomeBean2;

import java.text.DecimalFormat;
import java.util.List;

/**
 * @flag 集中营
 */

public class ColectctfLvAdapter2 extends BaseAdapter {
    private List<HomeBean2.AdjcentPlacesBean> list;
    LayoutInflater inflater;
    Context context;

    public ColectctfLvAdapter2(List<HomeBean2.AdjcentPlacesBean> list, Context context){
        this.list=list;
        this.context=context;
    }
    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        // A recycled row reuses its holder; the tag, distance, address and logo below are rebound
        // on every call.
        ViewHolder viewHolder=null;
        if (convertView==null){
            viewHolder=new ViewHolder();
            convertView=LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.colectivect_items,null);
            viewHolder.ivlogo=(ImageView)convertView.findViewById(R.id.iv_cltlogo);
            viewHolder.iv1=(ImageView)convertView.findViewById(R.id.imag1);
            viewHolder.iv2=(ImageView)convertView.findViewById(R.id.imag2);
            viewHolder.iv3=(ImageView)convertView.findViewById(R.id.imag3);
            viewHolder.iv4=(ImageView)convertView.findViewById(R.id.imag4);
            viewHolder.tvdistance=(TextView)convertView.findViewById(R.id.tv_namedz);
            viewHolder.tvnum=(TextView)convertView.findViewById(R.id.tv_distance);
            viewHolder.tvdescribe=(TextView)convertView.findViewById(R.id.tv_describe);
            convertView.setTag(viewHolder);
        }else {
            viewHolder=(ViewHolder)convertView.getTag();
        }
        HomeBean2.AdjcentPlacesBean customerPlaceListBean=list.get(i);
        // The tag text goes into tvdistance, and the distance itself goes into tvnum.
        String name=customerPlaceListBean.getTag();
        viewHolder.tvdistance.setText(name);
        DecimalFormat df = new DecimalFormat("######0.0");
        int distance_int = customerPlaceListBean.getDistance();
        // distance_int/100 is integer division, so the last two digits are dropped before the
        // value becomes a double. For example, 1534 gives 15, then 1.5, printed "1.5km", and 1599
        // also gives "1.5km". A value of 1000 or less prints the whole number, such as "850m".
        if(distance_int>1000){
            double distance_double = distance_int/100;
            distance_double=distance_double/10;
            String distance=df.format(distance_double);
             viewHolder.tvnum.setText(distance+"km");
        }else{
            viewHolder.tvnum.setText(distance_int+"m");
        }

        viewHolder.tvdescribe.setText(customerPlaceListBean.getAddress());

        // A null thumbnail shows the user_logo drawable instead, so the logo is set on every bind.
        if (customerPlaceListBean.getThumbnail() != null) {
            String logo = customerPlaceListBean.getThumbnail();
            Glide.with(MyApplication.getContext()).load(logo).diskCacheStrategy(DiskCacheStrategy.ALL).into(viewHolder.ivlogo);
        } else {
            viewHolder.ivlogo.setImageResource(R.drawable.user_logo);
        }

        return convertView;
    }
    class ViewHolder{
        ImageView ivlogo;
        ImageView iv1;
        ImageView iv2;
        ImageView iv3;
        ImageView iv4;
        TextView tvdistance;
        TextView tvnum;
        TextView tvdescribe;
    }
}
