/*
 * Fetches the service list for the stored placeId and shows each service's thumbnail in a list;
 * tapping a row opens ServiceDetailActivity with that offer's ids. initView posts a form to
 * getServiceList along with the stored token. On code 200 the parsed list is stored in
 * prodCatProdOfferList and given to MyAdapter. initEvent's click handler reads the same field by
 * row position. The disconnect and error callbacks do nothing, so the list stays empty in those
 * cases.
 */
package com.eltalio.app.mtakeout.ui.activity.welfare;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.eltalio.app.mtakeout.MyApplication;
import com.eltalio.app.mtakeout.R;
import com.eltalio.app.mtakeout.model.bean.ServiceList;
import com.eltalio.app.mtakeout.model.net.ServerApi;
import com.eltalio.app.mtakeout.ui.base.BaseActivity;
import com.eltalio.app.mtakeout.utils.MyOkHttpClient;
import com.eltalio.app.mtakeout.utils.PreferenceUtils;
import com.google.gson.Gson;

import java.util.List;

import okhttp3.FormBody;

public class StaffCardActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.lv)
    ListView lv;
    /**
     * Assigned only on a 200 response, just before the adapter is set, so any row that can be
     * tapped has a matching index in this list.
     */
    private List<ServiceList.ProdCatProdOfferListBean> prodCatProdOfferList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_staff_card);
        ButterKnife.bind(this);
        initView();
        initEvent();
    }

    private void initView() {
        tvTitle.setText("服务");
        FormBody formBody = new FormBody.Builder()
                .add("name", "精选服务")
                .add("placeId", PreferenceUtils.getString("placeId"))
                .add("prodSpecType", "精选服务")
                .build();
        String url = ServerApi.CUSTOMERURL + "getServiceList";
        // The token read from preferences goes with the request; the response body is parsed only
        // in onSuccess.
        MyOkHttpClient.getInstance().asyncPost(url, formBody, PreferenceUtils.getString("TOKEN"), new MyOkHttpClient.UrlCallBack() {
            @Override
            public void onSuccess(String respose) {
                ServiceList serviceList = new Gson().fromJson(respose, ServiceList.class);
                // Any other code leaves the list without an adapter, so the screen shows no rows.
                if (serviceList.getCode() == 200) {
                    prodCatProdOfferList = serviceList.getProdCatProdOfferList();
                    lv.setAdapter(new MyAdapter(prodCatProdOfferList));
                }
            }

            @Override
            public void onDisNet() {

            }

            @Override
            public void onError(String error) {

            }
        });
    }

    private void initEvent() {
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // 跳转服务详情界面，传递的id值
                ServiceList.ProdCatProdOfferListBean bean = prodCatProdOfferList.get(i);
                int prodOfferId = bean.getId();
                // Both ids are sent as int extras under the keys prodOfferId and productSpecId for
                // the detail screen to read.
                int productSpecId = bean.getProductSpec().getId();
                Intent intent = new Intent(getApplicationContext(), ServiceDetailActivity.class);
                intent.putExtra("prodOfferId", prodOfferId);
                intent.putExtra("productSpecId", productSpecId);
                startActivity(intent);
            }
        });
    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }

    /**
     * Shares the same list object as the activity field, so a position passed to getView or
     * onItemClick refers to the same entry.
     */
    private class MyAdapter extends BaseAdapter {
        List<ServiceList.ProdCatProdOfferListBean> prodCatProdOfferList;

        public MyAdapter(List<ServiceList.ProdCatProdOfferListBean> prodCatProdOfferList) {
            this.prodCatProdOfferList = prodCatProdOfferList;
        }

        @Override
        public int getCount() {
            return prodCatProdOfferList.size();
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            View inflate = View.inflate(getApplicationContext(), R.layout.listview_item_staff_card, null);
            ImageView ivLogo = (ImageView) inflate.findViewById(R.id.iv_logo);
            ServiceList.ProdCatProdOfferListBean prodCatProdOfferListBean = prodCatProdOfferList.get(i);
            // 显示图片
            Glide.with(MyApplication.getContext()).load(prodCatProdOfferListBean.getProductSpec().getThumbnail()).diskCacheStrategy(DiskCacheStrategy.ALL).into(ivLogo);
            return inflate;
        }
    }
}
