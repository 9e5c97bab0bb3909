/*
 * Fills each address-management row with a saved place's contact name, phone number and address,
 * and marks the default delivery address with a selected icon. Taps on a row's button go to the
 * Callback set by the host, with the row position stored as the button's tag. Taps on the edit
 * icon open UpdateAddressActivity for that address through startActivityForResult, so the result
 * comes back to the hosting Activity.
 */
package com.eltalio.app.mtakeout.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.eltalio.app.mtakeout.R;
import com.eltalio.app.mtakeout.model.bean.PlaceSelect;
import com.eltalio.app.mtakeout.ui.activity.me.UpdateAddressActivity;

import java.util.List;

public class ManageAddressAdapter extends BaseAdapter implements View.OnClickListener{
    List<PlaceSelect.CustomerPlaceListBean> customerPlaceList;//传入ListView的数据
    /**
     * An Activity rather than a plain Context, because getView needs getLayoutInflater and the
     * edit icon needs startActivityForResult.
     */
    private Activity context;
    private Callback mCallback;

    //自定义回掉接口
    public interface Callback {
        /**
         * Receives the tapped row button; the row's position can be read back with v.getTag(),
         * which holds an Integer.
         */
        void click(View v);
    }

    //初始化回调接口
    public void setCallback(Callback mCallback) {
        this.mCallback = mCallback;
    }





    public ManageAddressAdapter(Activity context,List<PlaceSelect.CustomerPlaceListBean> customerPlaceList){
        this.context=context;
        this.customerPlaceList=customerPlaceList;
    }

    @Override
    public int getCount() {
        return customerPlaceList.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // 避免重复创建View,做判断处理
        ViewHolder vh = null;
        if (convertView == null) {
            // 获取View
            convertView = context.getLayoutInflater().inflate(R.layout.listview_item_address_manage, null);
            vh = new ViewHolder();

            vh.tvName = (TextView) convertView.findViewById(R.id.tv_area_title);
            vh.tvPhone = (TextView) convertView.findViewById(R.id.tv_area_phone);
            vh.tvAddress = (TextView) convertView.findViewById(R.id.tv_area_name);
            vh.ivEdit = (ImageView)convertView.findViewById(R.id.iv_edit);
            vh.ib = (ImageButton) convertView.findViewById(R.id.iv_location);
            vh.button = (Button) convertView.findViewById(R.id.btn_location);


            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        // 获取ListView的数据并填充
        PlaceSelect.CustomerPlaceListBean customerPlaceListBean=customerPlaceList.get(position);
        vh.tvName.setText(customerPlaceListBean.getPlace().getContact());
        vh.tvPhone.setText(customerPlaceListBean.getPlace().getContactNumber());
        vh.tvAddress.setText(customerPlaceListBean.getPlace().getAddress());
        String states = customerPlaceListBean.getRelativeModifier();//该字段代表地址属性
        // Kept unfocusable so that a focusable button inside the row does not stop the ListView
        // from handling row clicks.
        vh.button.setFocusable(false);
        vh.button.setOnClickListener((View.OnClickListener)this);
        // Reset on every bind, so a recycled button carries the position of the row it now shows,
        // for example 3 after it is reused for the fourth address.
        vh.button.setTag(position);

        vh.ivEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PlaceSelect.CustomerPlaceListBean customerPlaceListBean=customerPlaceList.get(position);
                Intent intent=new Intent(context, UpdateAddressActivity.class);
                Bundle bundle=new Bundle();
                bundle.putSerializable("customerPlaceListBean",customerPlaceListBean);
                intent.putExtras(bundle);
                // Request code 1 marks this edit when the result reaches the Activity's
                // onActivityResult.
                context.startActivityForResult(intent,1);
            }
        });
        /** 如果是默认收货地址,则按钮状态为已选状态 */
        if("默认收货地址".equals(states)){
            vh.ib.setBackgroundResource(R.drawable.choice);
        }
        else{
            // This branch is needed because views are recycled: without it, a non-default row
            // reusing the default row's view would keep the selected icon.
            vh.ib.setBackgroundResource(R.drawable.wxz);
        }

        return convertView;
    }

    @Override
    public void onClick(View view) {
        // Throws NullPointerException if setCallback was never called or was given null.
        mCallback.click(view);
    }

    /**
     * ViewHolder
     * 缓存对象
     */
     class ViewHolder {
        TextView tvName,tvPhone,tvAddress;
        ImageView ivEdit;
        ImageButton ib;
        Button button;
    }
}
