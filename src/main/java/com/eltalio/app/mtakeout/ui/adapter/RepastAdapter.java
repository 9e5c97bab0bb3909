/*
 * Shows the customer's meal orders as rows of a ListView. Each row holds the place name or tag,
 * the names of the offerings that have a picture, the status, the formatted charge, the order date
 * and a logo. getView inflates a row once and reuses it through a ViewHolder stored in the row's
 * tag. getItem and getItemId return no real data, so callers must read the list given to the
 * constructor, which the adapter keeps by reference.
 */
package com.eltalio.app.mtakeout.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.eltalio.app.mtakeout.MyApplication;
import com.eltalio.app.mtakeout.R;
import com.eltalio.app.mtakeout.model.bean.RepastOrderList1;
import com.eltalio.app.mtakeout.utils.CountPriceFormater;

import java.util.List;

/**
 * 餐饮消费适配器
 */

public class RepastAdapter extends BaseAdapter {


    Activity context;
    List<RepastOrderList1.GetCustOrderListBean> getCustOrderList;

    public RepastAdapter(Activity context, List<RepastOrderList1.GetCustOrderListBean> getCustOrderList) {
        this.context = context;
        this.getCustOrderList = getCustOrderList;
    }

    @Override
    public int getCount() {
        // The list is read directly, so a null list makes this throw instead of reporting zero
        // rows.
        return getCustOrderList.size();
    }

    @Override
    public Object getItem(int position) {
        // Every position returns null here, and ids are always 0, so anything that depends on them
        // gets no row data.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflating with a null root means the layout params of the XML root are not resolved
            // against the parent.
            convertView = context.getLayoutInflater().inflate(R.layout.item_rv_repast,null);
            holder = new ViewHolder();
            holder.tvName= (TextView) convertView.findViewById(R.id.tv_name);
            holder.tvState= (TextView) convertView.findViewById(R.id.tv_state);
            holder.tvDetail= (TextView) convertView.findViewById(R.id.tv_detail);
            holder.tvPrice= (TextView) convertView.findViewById(R.id.tv_price);
            holder.tvDate= (TextView) convertView.findViewById(R.id.tv_date);
            holder.ivLogo= (ImageView) convertView.findViewById(R.id.iv_logo);
            holder.ivMore= (ImageView) convertView.findViewById(R.id.iv_more);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        RepastOrderList1.GetCustOrderListBean getCustOrderListBean = getCustOrderList.get(position);
        // The address is set first and is replaced further down by the place tag when the tag is
        // non-null.
        holder.tvName.setText(getCustOrderListBean.getTransientData().getPlace().getAddress());
        StringBuffer sb = new StringBuffer();
        for (RepastOrderList1.GetCustOrderListBean.TransientDataBeanXXXXXX.ProductOfferingListBean productOfferingListBean: getCustOrderListBean.getTransientData().getProductOfferingList()) {
            // Offerings whose spec picture is null or empty are left out, so the detail line names
            // only the pictured offerings.
            if (productOfferingListBean.getProductSpec().getPicture()==null ||productOfferingListBean.getProductSpec().getPicture().equals("")) continue;
            sb.append(productOfferingListBean.getName());
            sb.append(",");
        }
        // drop the trailing separator, if any
        int lastComma = sb.toString().lastIndexOf(",");
        // For example, "Rice,Soup," has its last comma at index 9 and shows as "Rice,Soup". An
        // empty buffer gives -1 and shows as empty text.
        holder.tvDetail.setText(lastComma < 0 ? sb.toString() : sb.toString().substring(0,lastComma));

        holder.tvState.setText(getCustOrderListBean.getStatus().getName());
        holder.tvPrice.setText(CountPriceFormater.format(getCustOrderListBean.getTransientData().getCharge().getAmount()));
        holder.tvDate.setText(getCustOrderListBean.getOrderDate());
        final String thumbnail=getCustOrderListBean.getTransientData().getPlace().getThumbnail();
        // The tag wins over the address from above whenever it is present.
        if (getCustOrderListBean.getTransientData().getPlace().getTag()!=null) holder.tvName.setText(getCustOrderListBean.getTransientData().getPlace().getTag());
        // Without a place thumbnail, the logo comes from the first offering whose picture is
        // non-null. The loop breaks after that single Glide load.
        if(thumbnail!=null){
            Glide.with(MyApplication.getContext()).load(thumbnail).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.ivLogo);
        }else{
            for (int i = 0; i <getCustOrderListBean.getTransientData().getProductOfferingList().size() ; i++) {
                if(getCustOrderListBean.getTransientData().getProductOfferingList().get(i).getProductSpec().getPicture()!=null){
                    Glide.with(MyApplication.getContext()).load(getCustOrderListBean.getTransientData().getProductOfferingList().get(i).getProductSpec().getPicture()).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.ivLogo);
                    break;
                }
            }
        }

        return convertView;
    }
    /**
     * Caches the row's views so that recycled rows skip findViewById.
     */
    class ViewHolder {
        TextView tvName,tvState,tvDetail,tvPrice,tvDate;
        ImageView ivLogo,ivMore;
    }
}
