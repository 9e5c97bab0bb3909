/*
 * Lists vote items in a grid and lets the user cast a vote by tapping one. initView first looks
 * for a cached response in the local GreenDao table and otherwise fetches page 1 from the server.
 * Both paths feed initvoitedata, which fills voteContentlist, attaches the adapter and installs
 * the tap handler. A successful vote calls notification, which refetches the list and refreshes
 * the same adapter in place, while a retry panel and a progress bar are toggled around the network
 * load.
 */
package com.eltalio.app.mtakeout.news1.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.eltalio.app.mtakeout.R;
import com.eltalio.app.mtakeout.dao1.ColectlvDao;
import com.eltalio.app.mtakeout.dao1.GreenDaoManager1;
import com.eltalio.app.mtakeout.model.net.ServerApi;
import com.eltalio.app.mtakeout.news1.adapter.VoiteContentAdapter;
import com.eltalio.app.mtakeout.news1.bean.Colectlv;
import com.eltalio.app.mtakeout.news1.bean.VoiteContentBean;
import com.eltalio.app.mtakeout.news1.mview.GifView;
import com.eltalio.app.mtakeout.news1.utils.JieXi;
import com.eltalio.app.mtakeout.ui.base.BaseActivity;
import com.eltalio.app.mtakeout.utils.MyOkHttpClient;
import com.eltalio.app.mtakeout.utils.PreferenceUtils;
import com.eltalio.app.mtakeout.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

import org.json.JSONException;
import org.json.JSONObject;

public class VoiteActivity extends BaseActivity {

    @BindView(R.id.iv_load)
    GifView iv_load;
    @BindView(R.id.ll_djcoxinjz)
    LinearLayout ll_djcoxinjz;
    @BindView(R.id.ll_home_cxjz)
    LinearLayout llhomecxjz;
    @BindView(R.id.tv_home_cxjz)
    TextView tvhomecxjz;
    private List<VoiteContentBean.ListBean> voteContentlist;
    private VoiteContentAdapter adapter;
    private GridView gvxzcd;
    private LinearLayout ll_progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voite);
        ButterKnife.bind(this);


        iv_load.setMovieResource(R.raw.kitty);
        // The grid and progress bar are not bound by Butter Knife and are looked up by hand; both
        // must be assigned before initView, whose callbacks use them.
        gvxzcd = (GridView) this.findViewById(R.id.gv_xzcd);
        ll_progressBar = (LinearLayout) this.findViewById(R.id.ll_progressBar);

        // The list is created once and shared with the adapter, so later clear and addAll calls
        // change what the grid shows.
        voteContentlist = new ArrayList<>();

        initView();
        ll_djcoxinjz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retry shows the progress bar and hides the retry panel before reloading; the
                // network callbacks later hide the bar and show the panel again on error or no
                // network.
                ll_progressBar.setVisibility(View.VISIBLE);
                llhomecxjz.setVisibility(View.GONE);
                initView();
            }
        });
    }

    private void initView() {
        String token = PreferenceUtils.getString("TOKEN");
        // Cached rows are matched on a fixed Type value and on Other2 equal to the current token,
        // so a cache stored under another token is ignored.
        List<Colectlv> list = GreenDaoManager1.getInstance().getSession().getColectlvDao()
                .queryBuilder().where(ColectlvDao.Properties.Type.eq("集体"), ColectlvDao.Properties.Other2.eq(token)).
                        build().list();
        if (list != null && list.size() > 0) {
            // With a cached row, the first row's stored json is parsed directly and no request is
            // made.
            initvoitedata(list.get(0).getJson());
        } else {
            String url = ServerApi.CUSTOMERURL + "getAllVotes";

            // Requests the first page with 20 items; notification sends the same body again.
            FormBody body = new FormBody.Builder()
                    .add("name", "集体食堂")
                    .add("pages", "1")
                    .add("dataSize", "20")
                    .build();

            MyOkHttpClient.getInstance().asyncPost1(url,  body,token, new MyOkHttpClient.UrlCallBack() {
                @Override
                public void onError(String json) {
                    ll_progressBar.setVisibility(View.GONE);
                    llhomecxjz.setVisibility(View.VISIBLE);
                    try {
                        JSONObject object = new JSONObject(json);
                        // Error bodies are expected to be JSON with a msg field; anything else
                        // only prints the JSONException.
                        ToastUtil.showToast(object.getString("msg"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onSuccess(String json) {
                    ll_progressBar.setVisibility(View.GONE);
                    llhomecxjz.setVisibility(View.GONE);
                    initvoitedata(json);

                }

                @Override
                public void onDisNet() {
                    ll_progressBar.setVisibility(View.GONE);
                    llhomecxjz.setVisibility(View.VISIBLE);
                    ToastUtil.netshow();
                }
            });
        }
    }

    private void initvoitedata(String json) {
        VoiteContentBean voiteContentBean = JieXi.getVoiteContentBean(json);
        // Only code 200 fills the grid; any other code leaves it empty without a message.
        if (voiteContentBean.getCode() == 200) {
            // Items are appended, not replaced, so voteContentlist holds whatever it already had
            // plus the new page.
            voteContentlist.addAll(voiteContentBean.getList());
            adapter = new VoiteContentAdapter(voteContentlist, this);
            gvxzcd.setAdapter(adapter);
            gvxzcd.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // position indexes voteContentlist, the same list object the adapter was built
                    // with.
                    VoiteContentBean.ListBean listBean = voteContentlist.get(position);

                    String url = ServerApi.CUSTOMERURL + "voteProdCatProdOffer";

                    FormBody body = new FormBody.Builder()
                            .add("prodCatProdOfferId", listBean.getId())
                            .build();

                    // The vote uses asyncPost with a fresh TOKEN read, unlike the initial load's
                    // asyncPost1.
                    MyOkHttpClient.getInstance().asyncPost(url, body, PreferenceUtils.getString("TOKEN"), new MyOkHttpClient.UrlCallBack() {
                        @Override
                        public void onError(String json) {
                            try {
                                JSONObject object = new JSONObject(json);
                                ToastUtil.showToast(object.getString("msg"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onSuccess(String json) {

                            try {
                                JSONObject object = new JSONObject(json);
                                int code = object.getInt("code");
                                // Only code 200 counts as a vote; then notification refetches the
                                // list so the grid shows refreshed data.
                                if (code == 200) {
                                    ToastUtil.showToast("投票成功");
                                    notification();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onDisNet() {
                            ToastUtil.netshow();
                        }
                    });

                }
            });
        }


    }

    public void back(View view) {
        finish();
    }

    /**
     * notification must only run after initvoitedata has created adapter, which holds because the
     * vote handler that calls it is installed there.
     */
    public void notification() {
        String url = ServerApi.CUSTOMERURL + "getAllVotes";

        FormBody body = new FormBody.Builder()
                .add("name", "集体食堂")
                .add("pages", "1")
                .add("dataSize", "20")
                .build();

        MyOkHttpClient.getInstance().asyncPost(url, body, PreferenceUtils.getString("TOKEN"), new MyOkHttpClient.UrlCallBack() {
            @Override
            public void onError(String json) {
                try {
                    JSONObject object = new JSONObject(json);
                    ToastUtil.showToast(object.getString("msg"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onSuccess(String json) {
                VoiteContentBean voiteContentBean = JieXi.getVoiteContentBean(json);
                if (voiteContentBean.getCode() == 200) {
                    // Clearing before addAll replaces the items in place; the adapter keeps its
                    // reference to this list, so notifyDataSetChanged is enough to redraw the
                    // grid.
                    voteContentlist.clear();
                    voteContentlist.addAll(voiteContentBean.getList());
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onDisNet() {
                ToastUtil.netshow();
            }
        });
    }
}
