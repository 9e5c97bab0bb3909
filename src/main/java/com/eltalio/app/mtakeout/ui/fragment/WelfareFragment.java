/*
 * Shows the welfare screen: two featured service images and a list of discounted products, both
 * filled from one form POST to the getService endpoint. onCreateView inflates and binds the
 * layout, onStart requests data every time the fragment starts, and onResume sets the title and
 * hides the back button. The success callback keeps the first two services in sppob1 and sppob2
 * for the image clicks, hands the product list to MyAdatper, and shows an empty-state layout for
 * whichever part came back empty. Tapping the price header toggles a sort state and re-requests
 * only the product list, reusing the date captured by initData.
 */
package com.eltalio.app.mtakeout.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.eltalio.app.mtakeout.MyApplication;
import com.eltalio.app.mtakeout.R;
import com.eltalio.app.mtakeout.model.bean.Welfare;
import com.eltalio.app.mtakeout.model.net.ServerApi;
import com.eltalio.app.mtakeout.ui.activity.welfare.CommodityDetailActivity;
import com.eltalio.app.mtakeout.ui.activity.welfare.ServiceDetailActivity;
import com.eltalio.app.mtakeout.ui.activity.welfare.StaffCardActivity;
import com.eltalio.app.mtakeout.utils.CountPriceFormater;
import com.eltalio.app.mtakeout.utils.MyOkHttpClient;
import com.eltalio.app.mtakeout.utils.PreferenceUtils;
import com.eltalio.app.mtakeout.utils.ToastUtil;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import okhttp3.FormBody;

import org.json.JSONException;
import org.json.JSONObject;

public class WelfareFragment extends Fragment {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.iv_staffcard_left)
    ImageView ivStaffcardLeft;
    @BindView(R.id.iv_staffcard_right)
    ImageView ivStaffcardRight;
    @BindView(R.id.iv_up)
    ImageView ivUp;
    @BindView(R.id.iv_listview)
    ListView ivListview;
    @BindView(R.id.ll_price)
    LinearLayout llPrice;
    @BindView(R.id.rl_more)
    RelativeLayout rlMore;

    /**
     * Sort toggle state, either "1" or "2"; order() flips it and derives the value it sends to the
     * server.
     */
    private String orderNumb = "1";
    private View mRootView;
    /**
     * Day string written by initData and reused by order(); order can only run after onStart has
     * set it.
     */
    private String date;
    private Welfare welfare;
    private List<Welfare.ProdProdCatProdOfferListBean> lists;
    private MyAdatper myAdatper;

    private List<Welfare.ServiceProdCatProdOfferListBean> service_prodCatProdOffer_list;
    /**
     * First and second services from the last load, read by the image click handlers; null until a
     * load returns them.
     */
    private Welfare.ServiceProdCatProdOfferListBean sppob1;
    private Welfare.ServiceProdCatProdOfferListBean sppob2;
    /**
     * Ids copied from sppob1 and sppob2 at click time and passed to ServiceDetailActivity.
     */
    private int prodOfferId1;
    private int productSpecId1;
    private int prodOfferId2;
    private int productSpecId2;
    @BindView(R.id.ll_zwjxfu)
    LinearLayout llzwjxfw;
    @BindView(R.id.ll_zwthcp)
    LinearLayout llzwthcp;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_welfare, container, false);
        // Assigns the @BindView fields from the inflated layout; initView and the request
        // callbacks use them afterwards.
        ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    /**
     * Runs from onResume, so the title text and the hidden back button are applied again on every
     * resume.
     */
    protected void initView() {
        tvTitle.setText("福利");

        ivBack.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        initView();

    }

    @Override
    public void onStart() {
        super.onStart();
        // Requests fresh data on every start, not only on first creation, so returning to the
        // fragment reloads both sections.
        initData();
    }

    protected void initData() {
        // Formats the current day through getTime; order() sends the same string again later.
        date = getTime(new Date(System.currentTimeMillis()));
        String placeId = PreferenceUtils.getString("placeId");
        Log.d("muv", "initDatasda: " + placeId);
        // Always sends orderNumb "1", whatever the toggle state, and asks for at most ten results.
        FormBody.Builder builder = new FormBody.Builder()
                .add("serviceName", "精选服务")
                .add("prodName", "特惠产品")
                .add("placeId", placeId)
                .add("orderBy", "id")
                .add("orderNumb", "1")
                .add("maxresultNumb", "10")
                .add("date", date);
        FormBody formBody = builder.build();
        String url = ServerApi.CUSTOMERURL;
        url += "getService";
        // The stored TOKEN is passed to asyncPost together with the form.
        MyOkHttpClient.getInstance().asyncPost(url, formBody, PreferenceUtils.getString("TOKEN"),
                new MyOkHttpClient.UrlCallBack() {
                    @Override
                    public void onError(String error) {
                        ToastUtil.showToast("未匹配相应福利！");
                    }

                    @Override
                    public void onSuccess(String json) {

                        // Parses the whole response into Welfare; a code other than 200 shows the
                        // server's msg instead of updating any views.
                        welfare = new Gson().fromJson(json, Welfare.class);
                        if (welfare.getCode() == 200) {
                            /**
                             * 精选服务
                             */

                            service_prodCatProdOffer_list = welfare.getService_ProdCatProdOffer_List();//获取服务大集合
                            // With at least one service the empty-state layout is hidden and the
                            // first service picture goes to the left image; the right image is
                            // loaded only when a second service exists, so a one-item list loads
                            // just the left image.
                            if (service_prodCatProdOffer_list != null&&service_prodCatProdOffer_list.size()>0){
                                llzwjxfw.setVisibility(View.GONE);
                                sppob1 = service_prodCatProdOffer_list.get(0);//获取数据集合中第一组数据
                                Glide.with(MyApplication.getContext()).load(sppob1.getProductSpec().getPicture()).diskCacheStrategy(DiskCacheStrategy.ALL).into(ivStaffcardLeft);//加载第一个图片
                                if (service_prodCatProdOffer_list.size() > 1) {
                                    sppob2 = service_prodCatProdOffer_list.get(1);
                                    //获取数据集合中第二组数据
                                    Glide.with(MyApplication.getContext()).load(sppob2.getProductSpec().getPicture()).diskCacheStrategy(DiskCacheStrategy.ALL).into(ivStaffcardRight);//加载第二个图片
                                }
                            }else {
                                llzwjxfw.setVisibility(View.VISIBLE);
                            }

                            /**
                             * 特惠产品
                             */
                            lists = welfare.getProd_ProdCatProdOffer_List();
                            if (lists != null && lists.size() > 0) {
                                llzwthcp.setVisibility(View.GONE);
                                // A new adapter is built on each successful load rather than
                                // updating the old one.
                                myAdatper = new MyAdatper(lists);
                                ivListview.setAdapter(myAdatper);
                                ivListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                        // Reads the fragment's lists by position at click time,
                                        // because the adapter's getItem returns null.
                                        Welfare.ProdProdCatProdOfferListBean prodProdCatProdOfferListBean = lists.get(position);
                                        Intent intent = new Intent(getActivity(), CommodityDetailActivity.class);
                                        intent.putExtra("prodProdCatProdOfferListBean", prodProdCatProdOfferListBean);
                                        startActivity(intent);
                                    }
                                });
                            } else {
                                llzwthcp.setVisibility(View.VISIBLE);
                            }

                        } else {
                            ToastUtil.showToast(welfare.getMsg());
                        }
                    }

                    @Override
                    public void onDisNet() {
                        ToastUtil.showToast("联网失败");
                    }
                });


    }

    public static String getTime(Date date) {
        // A new formatter is made on each call, using the default locale; the pattern gives a
        // four-digit year, two-digit month and two-digit day joined by hyphens.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }


    /**
     * The binder sends clicks on these four views here; the id switch picks the action.
     */
    @OnClick({R.id.rl_more, R.id.iv_staffcard_left, R.id.iv_staffcard_right, R.id.ll_price})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_more://转到全部服务
                toMore();
                break;
            case R.id.iv_staffcard_left://转到第一个详情
                toServiceDetail1();
                break;
            case R.id.iv_staffcard_right://转到第二个详情


                toServiceDetail2();
                break;
            case R.id.ll_price://排序
                order();
                break;
        }
    }

    /**
     * Flips orderNumb and sends the matching order value. From "1" it shows the down icon,
     * switches to "2" and sends "1"; from "2" it shows the up icon, switches back to "1" and sends
     * "-1". Successive taps therefore send 1, -1, 1 and so on, and the icon changes before the
     * response arrives.
     */
    private void order() {
        String ordernumb2 = "1";
        if (orderNumb.equals("1")) {
            ivUp.setImageResource(R.drawable.down);
            orderNumb = "2";
            ordernumb2 = "1";

        } else {
            ivUp.setImageResource(R.drawable.price_up);
            orderNumb = "1";
            ordernumb2 = "-1";
        }
        // Same form as initData except for orderNumb; date comes from the field set in initData.
        FormBody.Builder builder = new FormBody.Builder()
                .add("serviceName", "精选服务")
                .add("prodName", "特惠产品")
                .add("placeId", PreferenceUtils.getString("placeId"))
                .add("orderBy", "id")
                .add("orderNumb", ordernumb2)
                .add("maxresultNumb", "10")
                .add("date", date);
        FormBody formBody = builder.build();
        String url = ServerApi.CUSTOMERURL;
        url += "getService";
        MyOkHttpClient.getInstance().asyncPost(url, formBody, PreferenceUtils.getString("TOKEN"),
                new MyOkHttpClient.UrlCallBack() {
                    @Override
                    public void onError(String error) {
                        // Expects the error text to be JSON with a msg field; any other text is
                        // only printed and no toast is shown.
                        try {
                            JSONObject jsonObject = new JSONObject(error);
                            ToastUtil.showToast(jsonObject.getString("msg"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onSuccess(String json) {
                        welfare = new Gson().fromJson(json, Welfare.class);
                        // Only the product list is refreshed; the services and their images keep
                        // their last values, and a non-200 code is ignored without a message.
                        if (welfare.getCode() == 200) {

                            lists = welfare.getProd_ProdCatProdOffer_List();
                            // Same null or empty check as initData: getCount would call
                            // size() on this list.
                            if (lists != null && lists.size() > 0) {
                                llzwthcp.setVisibility(View.GONE);
                                myAdatper = new MyAdatper(lists);
                                ivListview.setAdapter(myAdatper);
                                ivListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                        Welfare.ProdProdCatProdOfferListBean prodProdCatProdOfferListBean = lists.get(position);
                                        Intent intent = new Intent(getActivity(), CommodityDetailActivity.class);
                                        intent.putExtra("prodProdCatProdOfferListBean", prodProdCatProdOfferListBean);
                                        startActivity(intent);
                                    }
                                });
                            } else {
                                // Clears the previous rows so an empty result does not leave the
                                // older list on screen under the empty-state layout.
                                ivListview.setAdapter(null);
                                llzwthcp.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                    @Override
                    public void onDisNet() {
                        ToastUtil.showToast("联网失败");
                    }
                });

    }

    private void toServiceDetail1() {
        // The null check makes a tap do nothing until a load has provided this service.
        if (sppob1 != null) {
            prodOfferId1 = sppob1.getId();//点击的第一个id
            productSpecId1 = sppob1.getProductSpec().getId();//转到详情的产品id
            Intent intent = new Intent(getActivity(), ServiceDetailActivity.class);
            // ServiceDetailActivity receives the offer id and the product spec id as int extras
            // under these two keys.
            intent.putExtra("prodOfferId", prodOfferId1);//传递第一个id
            intent.putExtra("productSpecId", productSpecId1);//传递第一个品id
            startActivity(intent);
        }
    }

    private void toServiceDetail2() {
        if (sppob2 != null) {
            prodOfferId2 = sppob2.getId();//点击的第二个id
            productSpecId2 = sppob2.getProductSpec().getId();//第二个产品id
            Intent intent = new Intent(getActivity(), ServiceDetailActivity.class);
            intent.putExtra("prodOfferId", prodOfferId2);
            intent.putExtra("productSpecId", productSpecId2);
            startActivity(intent);
        }
    }

    private void toMore() {
        // Opens the full service list with no extras.
        Intent intent = new Intent(getActivity(), StaffCardActivity.class);
        startActivity(intent);
    }

    /**
     * Adapter over one product list. getItem and getItemId return fixed stub values, so the click
     * handlers look items up in the fragment's list instead.
     */
    class MyAdatper extends BaseAdapter {
        private List<Welfare.ProdProdCatProdOfferListBean> lists;

        public MyAdatper(List<Welfare.ProdProdCatProdOfferListBean> lists) {
            this.lists = lists;
        }

        @Override
        public int getCount() {
            // Would throw on a null list; both places that build this adapter check for null or
            // empty first.
            return lists.size();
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
            // Reuses a recycled row when one is given; the child views are looked up again on each
            // call.
            if (convertView == null) {
                convertView = View.inflate(getActivity(), R.layout.listview_item_welfare, null);
            }
            ImageView ivLogo = convertView.findViewById(R.id.iv_logo);
            TextView tvName = convertView.findViewById(R.id.tv_name);
            TextView tvDate = convertView.findViewById(R.id.tv_date);
            TextView tvPrice = convertView.findViewById(R.id.tv_price);

            Welfare.ProdProdCatProdOfferListBean prodProdCatProdOfferListBean = lists.get(position);
            Glide.with(MyApplication.getContext()).load(prodProdCatProdOfferListBean.getProductSpec().getThumbnail()).diskCacheStrategy(DiskCacheStrategy.ALL).into(ivLogo);
            tvName.setText(prodProdCatProdOfferListBean.getName());

            // When validFor is null the date text is left as it was.
            if (prodProdCatProdOfferListBean.getValidFor() != null) {
                tvDate.setText(prodProdCatProdOfferListBean.getValidFor().getStartDateTime());
            }

            // Formats the amount from the offer's transient price data with CountPriceFormater
            // before display.
            tvPrice.setText(CountPriceFormater.format(
                    prodProdCatProdOfferListBean.getTransientData().getPrice().getAmount()));


            return convertView;
        }
    }
}
