/*
 * Fetches all of the user's cards and shows only those whose status text equals "已失效", using the
 * card adapter. When none match, or before the reply arrives, the list's empty view is shown
 * instead.
 */
package com.eltalio.app.mtakeout.ui.activity.me;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.eltalio.app.mtakeout.R;
import com.eltalio.app.mtakeout.model.net.ServerApi;
import com.eltalio.app.mtakeout.ui.adapter.IdentCardAdapter;
import com.eltalio.app.mtakeout.ui.base.BaseActivity;
import com.eltalio.app.mtakeout.ui.setup.IdentCardBean;
import com.eltalio.app.mtakeout.utils.MyOkHttpClient;
import com.eltalio.app.mtakeout.utils.PreferenceUtils;
import com.eltalio.app.mtakeout.utils.ToastUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

/**
 * 已失效饭卡 (the card page's menu): the user's cards (listIdentCard) whose status is "已失效".
 */
public class InvalidActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invalid);
        ((TextView) findViewById(R.id.tv_title)).setText("已失效饭卡");
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Declared final so the callback can set its adapter once the reply arrives.
        final ListView lv = (ListView) findViewById(R.id.lv);
        // The list shows tv_empty whenever its adapter has no rows, including while no adapter is
        // set yet.
        lv.setEmptyView(findViewById(R.id.tv_empty));
        String url = ServerApi.CUSTOMERURL + "listIdentCard";
        MyOkHttpClient.getInstance().asyncPost(url, new FormBody.Builder().build(), PreferenceUtils.getString("TOKEN"), new MyOkHttpClient.UrlCallBack() {
            @Override
            public void onSuccess(String json) {
                // Each card is checked with an exact string match on its status, and every other
                // card is dropped. For example, of three cards with one marked "已失效", the list
                // shows one row.
                List<IdentCardBean.IdentCardListBean> invalid = new ArrayList<>();
                for (IdentCardBean.IdentCardListBean card : new Gson().fromJson(json, IdentCardBean.class).getIdentCardList()) {
                    if (card.getTransientData().getStatus().equals("已失效")) {
                        invalid.add(card);
                    }
                }
                lv.setAdapter(new IdentCardAdapter(invalid, InvalidActivity.this));
            }

            @Override
            public void onDisNet() {
                ToastUtil.netshow();
            }

            @Override
            public void onError(String string) {
                // Server failures only toast, and the list keeps its empty view.
                ToastUtil.onfaire(string);
            }
        });
    }
}
