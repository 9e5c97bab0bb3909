/*
 * Lists the user's bound identity cards. onCreate lays out the screen, starts the loading
 * animation, wires the back button and posts an empty form with the stored token to listIdentCard.
 * Its success callback hides the loading views, copies the cards into list and creates the
 * IdentCardAdapter over it. updateIdCard repeats the request and refreshes that same list in
 * place, so it depends on the adapter that onCreate's first successful reply creates. Errors and
 * lost connections end the animation but leave list unchanged.
 */
package com.eltalio.app.mtakeout.ui.setup;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.eltalio.app.mtakeout.R;
import com.eltalio.app.mtakeout.model.net.ServerApi;
import com.eltalio.app.mtakeout.ui.adapter.IdentCardAdapter;
import com.eltalio.app.mtakeout.ui.base.BaseActivity;
import com.eltalio.app.mtakeout.utils.MyOkHttpClient;
import com.eltalio.app.mtakeout.utils.PreferenceUtils;
import com.eltalio.app.mtakeout.utils.ToastUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

public class BdActivity extends BaseActivity {

    /**
     * Stays null until the first request in onCreate returns code 200.
     */
    private IdentCardAdapter adapter;
    /**
     * The loading animation taken from iv_load, stopped by every onCreate callback.
     */
    AnimationDrawable ad;

    private ListView lv;
    TextView tv_title;
    @BindView(R.id.ll_progressBar)
    LinearLayout llprogressBar;
    @BindView(R.id.ll_home_cxjz)
    LinearLayout llhomecxjz;
    @BindView(R.id.tv_home_cxjz)
    TextView tvhomecxjz;

    @BindView(R.id.iv_load)
    ImageView iv_load;
    @BindView(R.id.ll_djcoxinjz)
    LinearLayout ll_djcoxinjz;

    /**
     * The one list the adapter holds; updateIdCard clears and refills it rather than replacing it.
     */
    private List<IdentCardBean.IdentCardListBean> list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bd);
        // Binding after setContentView lets the lookups find views, and iv_load must be bound
        // before the next line reads its drawable.
        ButterKnife.bind(this);
        // The cast needs iv_load's drawable in the layout to be an AnimationDrawable.
        ad = (AnimationDrawable) iv_load.getDrawable();
        ad.start();
        lv = (ListView) findViewById(R.id.lv);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_title.setText("饭卡绑定");
        list = new ArrayList<>();
        //回退
        ImageView iv_back = (ImageView) findViewById(R.id.iv_back);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BdActivity.this.finish();
            }
        });
        //获取绑定卡列表
        FormBody build = new FormBody.Builder()
                .build();
        String url = ServerApi.CUSTOMERURL + "listIdentCard";
        String token = PreferenceUtils.getString("TOKEN");
        MyOkHttpClient.getInstance().asyncPost1(url, build, token, new MyOkHttpClient.UrlCallBack() {
            @Override
            public void onSuccess(String json) {
                llprogressBar.setVisibility(View.GONE);
                llhomecxjz.setVisibility(View.GONE);
                // The null and isRunning check means stop is called only on a running animation.
                if (ad != null && ad.isRunning()) {
                    ad.stop();
                }
                Gson gson = new Gson();
                IdentCardBean bean = gson.fromJson(json, IdentCardBean.class);
                //判定是否请求成功
                if (bean.getCode() == 200) {//请求成功
                    List<IdentCardBean.IdentCardListBean> identCardList = bean.getIdentCardList();
                    for (int i = 0; i < identCardList.size(); i++) {
                        IdentCardBean.IdentCardListBean identCardListBean = identCardList.get(i);
                    }
                    list.addAll(identCardList);
                    adapter = new IdentCardAdapter(list, BdActivity.this);
                    lv.setAdapter(adapter);
                } else {
                    // A non-200 reply shows the server's message and leaves no adapter on the list
                    // view.
                    ToastUtil.showToast(bean.getMsg());
                }
            }

            @Override
            public void onError(String string) {
                llprogressBar.setVisibility(View.GONE);
                if (ad != null && ad.isRunning()) {
                    ad.stop();
                }
                // Only the error path shows ll_home_cxjz again; the disconnect path does not touch
                // it.
                llhomecxjz.setVisibility(View.VISIBLE);
                ToastUtil.onfaire(string);
            }

            @Override
            public void onDisNet() {
                llprogressBar.setVisibility(View.GONE);
                if (ad != null && ad.isRunning()) {
                    ad.stop();
                }
                ToastUtil.netshow();
            }
        });
    }

    /**
     * Call only after onCreate's request has returned code 200, because the success branch here
     * calls notifyDataSetChanged on adapter.
     */
    public void updateIdCard() {
        //获取绑定卡列表
        FormBody build = new FormBody.Builder()
                .build();
        String url = ServerApi.CUSTOMERURL + "listIdentCard";
        String token = PreferenceUtils.getString("TOKEN");
        MyOkHttpClient.getInstance().asyncPost(url, build, token, new MyOkHttpClient.UrlCallBack() {
            @Override
            public void onSuccess(String json) {
                // A non-200 reply leaves the current list on screen, as errors do.
                Gson gson = new Gson();
                IdentCardBean bean = gson.fromJson(json, IdentCardBean.class);
                //判定是否请求成功
                if (bean.getCode() == 200) {//请求成功
                    // Clearing and refilling the list the adapter already holds lets
                    // notifyDataSetChanged redraw the rows without a new adapter.
                    list.clear();
                    List<IdentCardBean.IdentCardListBean> identCardList = bean.getIdentCardList();
                    for (int i = 0; i < identCardList.size(); i++) {
                        IdentCardBean.IdentCardListBean identCardListBean = identCardList.get(i);
                    }
                    list.addAll(identCardList);
                    adapter.notifyDataSetChanged();
                } else {
                    ToastUtil.showToast(bean.getMsg());
                }
            }

            // Failures here leave the old cards on screen and show nothing to the user.
            @Override
            public void onError(String string) {
            }

            @Override
            public void onDisNet() {
            }
        });
    }
}
