/*
 * Shows the user's saved delivery addresses in a list and returns the tapped one to the activity
 * that started it. onCreate binds the views and calls initView, which labels the toolbar and
 * reveals the menu text. initView then posts a placeRole form with the stored TOKEN to the
 * customer getPlaceSelect endpoint. A response with code 200 feeds the parsed address list both to
 * a MyAdapter and to an item-click listener, which puts the tapped bean into a result Intent and
 * finishes. The back button finishes with no result, and the menu opens ManageAddressActivity.
 */
package com.eltalio.app.mtakeout.ui.activity.welfare;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.eltalio.app.mtakeout.R;
import com.eltalio.app.mtakeout.model.bean.PlaceSelect;
import com.eltalio.app.mtakeout.model.net.ServerApi;
import com.eltalio.app.mtakeout.ui.activity.me.ManageAddressActivity;
import com.eltalio.app.mtakeout.ui.base.BaseActivity;
import com.eltalio.app.mtakeout.utils.MyOkHttpClient;
import com.eltalio.app.mtakeout.utils.PreferenceUtils;
import com.google.gson.Gson;

import java.util.List;

import okhttp3.FormBody;

/**
 * 选择收货地址的Activity
 *
 */

public class ChoiceAddressActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_menu)
    TextView tvMenu;
    @BindView(R.id.iv)
    ListView iv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_manage);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * 初始化View
     */


    private void initView() {
        tvTitle.setText("选择收货地址");
        tvMenu.setText("管理");
        // tvMenu is made visible and used as the manage link, which onClick routes to toManage.
        tvMenu.setVisibility(View.VISIBLE);

        FormBody formBody = new FormBody.Builder().add("placeRole", "我的收货地址").build();
        final String phoneURL = ServerApi.CUSTOMERURL + "getPlaceSelect";

        // The request is asynchronous, so the list has no adapter until onSuccess runs; onDisNet
        // and onError do nothing, so those outcomes leave the screen empty.
        MyOkHttpClient.getInstance().asyncPost(phoneURL, formBody, PreferenceUtils.getString("TOKEN"), new MyOkHttpClient.UrlCallBack() {

            @Override
            public void onDisNet() {

            }

            @Override
            public void onSuccess(String response) {
                PlaceSelect placeSelect = new Gson().fromJson(response, PlaceSelect.class);
                // Any code other than 200 leaves the list with neither an adapter nor an
                // item-click listener.
                if (placeSelect.getCode() == 200) {
                    // The adapter and the click listener share this one list, so a clicked
                    // position indexes the same entry that was drawn in that row.
                    final List<PlaceSelect.CustomerPlaceListBean> customerPlaceList = placeSelect.getCustomerPlaceList();

                    MyAdapter adapter = new MyAdapter(customerPlaceList);
                    iv.setAdapter(adapter);

                    iv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            PlaceSelect.CustomerPlaceListBean listBean = customerPlaceList.get(position);

                            Intent placeIntent = new Intent();
                            Bundle bundle = new Bundle();
                            // The whole bean travels as a Serializable extra, which the
                            // putSerializable signature requires its class to implement.
                            bundle.putSerializable("customerPlaceListBean", listBean);
                            placeIntent.putExtras(bundle);
                            // The chosen address goes back under result code 1 and the key
                            // customerPlaceListBean; finish() then returns control to the starting
                            // activity.
                            setResult(1, placeIntent);
                            finish();
                        }
                    });
                }
            }

            @Override
            public void onError(String message) {

            }
        });

    }

    /**
     * Adapts the fetched address list to rows, one row per entry, each drawn by getView. getItem
     * and getItemId return fixed values, so the click listener reads the list by position instead.
     */
    private class MyAdapter extends BaseAdapter {

        List<PlaceSelect.CustomerPlaceListBean> customerPlaceList;

        public MyAdapter(List<PlaceSelect.CustomerPlaceListBean> customerPlaceList) {
            this.customerPlaceList = customerPlaceList;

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
        public View getView(int position, View convertView, ViewGroup parent) {

            ViewHolder holder;
            // A row is inflated only when the ListView offers no recycled view; the ViewHolder
            // stored as the tag saves four findViewById calls on each reuse.
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.listview_item_address_choice, null);
                holder = new ViewHolder();
                holder.tvName = (TextView) convertView.findViewById(R.id.tv_area_title);
                holder.tvPhone = (TextView) convertView.findViewById(R.id.tv_area_phone);
                holder.tvAddress = (TextView) convertView.findViewById(R.id.tv_area_name);
                holder.ib = (ImageButton) convertView.findViewById(R.id.iv_location);
                convertView.setTag(holder);

            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            PlaceSelect.CustomerPlaceListBean placeListBean = customerPlaceList.get(position);

            holder.tvName.setText(placeListBean.getPlace().getContact());
            holder.tvPhone.setText(placeListBean.getPlace().getContactNumber());
            holder.tvAddress.setText(placeListBean.getPlace().getAddress());
            String relativeModifier = placeListBean.getRelativeModifier();
            // Keeping the image button unfocusable stops it from taking focus from the row, which
            // would otherwise keep the ListView's item-click listener from firing.
            holder.ib.setFocusable(false);
            // Only the entry whose relativeModifier equals the default-address label shows the
            // marker. Both branches must set visibility because a recycled row keeps its previous
            // state. INVISIBLE, unlike GONE, keeps the space the button takes in the row.
            if ("默认收货地址".equals(relativeModifier)) {
                holder.ib.setVisibility(View.VISIBLE);
            } else {
                holder.ib.setVisibility(View.INVISIBLE);
            }
            return convertView;
        }
    }

    class ViewHolder {
        TextView tvName;
        TextView tvPhone;
        TextView tvAddress;
        ImageButton ib;
    }

    @OnClick({R.id.iv_back, R.id.tv_menu})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_menu:
               toManage();
                break;
        }
    }

    /**
     * Starts ManageAddressActivity without finishing this one, so going back lands here again; the
     * list is not refetched because the request only runs from onCreate.
     */
    private void toManage(){
        Intent intent = new Intent(this, ManageAddressActivity.class);
        startActivity(intent);

    }




}
