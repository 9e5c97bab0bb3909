/*
 * Binds nearby places from HomeBean1 into rows of the colectivect_items layout. Each row shows the
 * place's tag, a distance label in metres or kilometres, the place's thumbnail, and up to four
 * product thumbnails taken from the place's transient data. Any missing image falls back to the
 * user_logo drawable. Images load through Glide with the application context and full disk
 * caching, and rows are recycled through the ViewHolder stored as the view's tag.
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

import java.text.DecimalFormat;
import java.util.List;

/**
 * @flag 集中营
 */

public class ColectctfLvAdapter extends BaseAdapter {
    private List<HomeBean1.CustomerPlaceListBean> list;
    LayoutInflater inflater;
    Context context;

    public ColectctfLvAdapter(List<HomeBean1.CustomerPlaceListBean> list, Context context){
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
        // A new row inflates the layout once and caches its views in a ViewHolder stored as the
        // tag. A recycled row reads that holder back, and the fields below are rebound on every
        // call.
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
        HomeBean1.CustomerPlaceListBean customerPlaceListBean=list.get(i);
        // The place's tag text goes into tvdistance, while the distance itself goes into tvnum
        // below.
        String name=customerPlaceListBean.getTag();
        viewHolder.tvdistance.setText(name);
        // getTransientData() is read here and again below with no null check, so each place must
        // carry transient data.
        double distance=customerPlaceListBean.getTransientData().getDistance();
        DecimalFormat df = new DecimalFormat("######0.0");
        // Values above 1000 are shown in kilometres with one decimal: 1534 becomes 1534/100/10 =
        // 1.534 and prints as "1.5km". A value of 1000 or less prints the raw double, so 850 shows
        // as "850.0m" and exactly 1000 as "1000.0m".
        if(distance>1000){
            double num=distance/100/10;
             viewHolder.tvnum.setText(df.format(num)+"km");
        }else{
            viewHolder.tvnum.setText(distance+"m");
        }
        HomeBean1.CustomerPlaceListBean.TransientDataBeanXXXXXXXXXXXXXXXXXXXXXXXXXXX transientDataBeanXXXXXXXXXXXXXXXXXXXXXXXXXXX = customerPlaceListBean.getTransientData();
        // The four slots are handled alike: a present offering loads its spec thumbnail into the
        // matching image, and an absent one gets the default drawable, so every slot is rebound on
        // every call. A present offering must also have a product spec, since getProductSpec() is
        // called on it without a check.
        if (transientDataBeanXXXXXXXXXXXXXXXXXXXXXXXXXXX.getProductOffering_1()!=null){
            String thumbnail1=transientDataBeanXXXXXXXXXXXXXXXXXXXXXXXXXXX.getProductOffering_1().getProductSpec().getThumbnail();
            Glide.with(MyApplication.getContext()).load(thumbnail1).diskCacheStrategy(DiskCacheStrategy.ALL).into(viewHolder.iv1);
        }else {
            viewHolder.iv1.setImageResource(R.drawable.user_logo);
        }
        if (transientDataBeanXXXXXXXXXXXXXXXXXXXXXXXXXXX.getProductOffering_2()!=null){
            String thumbnail2=transientDataBeanXXXXXXXXXXXXXXXXXXXXXXXXXXX.getProductOffering_2().getProductSpec().getThumbnail();
            Glide.with(MyApplication.getContext()).load(thumbnail2).diskCacheStrategy(DiskCacheStrategy.ALL).into(viewHolder.iv2);
        }else {
            viewHolder.iv2.setImageResource(R.drawable.user_logo);
        }
        if (transientDataBeanXXXXXXXXXXXXXXXXXXXXXXXXXXX.getProductOffering_3()!=null){
            String thumbnail3=transientDataBeanXXXXXXXXXXXXXXXXXXXXXXXXXXX.getProductOffering_3().getProductSpec().getThumbnail();
            Glide.with(MyApplication.getContext()).load(thumbnail3).diskCacheStrategy(DiskCacheStrategy.ALL).into(viewHolder.iv3);
        }else {
            viewHolder.iv3.setImageResource(R.drawable.user_logo);
        }
        if (transientDataBeanXXXXXXXXXXXXXXXXXXXXXXXXXXX.getProductOffering_4()!=null){
            String thumbnail4=transientDataBeanXXXXXXXXXXXXXXXXXXXXXXXXXXX.getProductOffering_4().getProductSpec().getThumbnail();
            Glide.with(MyApplication.getContext()).load(thumbnail4).diskCacheStrategy(DiskCacheStrategy.ALL).into(viewHolder.iv4);
        }else {
            viewHolder.iv4.setImageResource(R.drawable.user_logo);
        }
        // The place's own thumbnail goes into the logo image, again with the default drawable when
        // it is null.
        if(customerPlaceListBean.getThumbnail()!=null){
            String thumbnail=customerPlaceListBean.getThumbnail();
            Glide.with(MyApplication.getContext()).load(thumbnail).diskCacheStrategy(DiskCacheStrategy.ALL).into(viewHolder.ivlogo);
        }else{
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
