/*
 * Shows the user's card list. On creation it fetches a count of pending cards, then fetches the
 * card list, keeps the cards whose status matches one of two literals and appends one fixed entry
 * per pending card, and displays the result through HykAdapter. The field parseInt holds that
 * count and is shared by three paths: the first load, the apply flow (which raises it by one) and
 * lvnotfication (which rebuilds the list from it). Tapping rl_sl runs the apply flow: a balance
 * check, then an apply request guarded by a per-dialog flag, then a re-fetch of the count. share
 * takes a card's status and numbers and shows either a prompt or a bottom action sheet, whose
 * suspend and delete requests reload the list on success.
 */
package com.eltalio.app.mtakeout.ui.setup;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.eltalio.app.mtakeout.R;
import com.eltalio.app.mtakeout.model.bean.Balance;
import com.eltalio.app.mtakeout.model.net.ServerApi;
import com.eltalio.app.mtakeout.news1.mview.CommonDialog1;
import com.eltalio.app.mtakeout.news1.mview.GifView;
import com.eltalio.app.mtakeout.ui.activity.me.InvalidActivity;
import com.eltalio.app.mtakeout.ui.base.BaseActivity;
import com.eltalio.app.mtakeout.utils.MyListView;
import com.eltalio.app.mtakeout.utils.MyOkHttpClient;
import com.eltalio.app.mtakeout.utils.PreferenceUtils;
import com.eltalio.app.mtakeout.utils.ToastUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

import org.json.JSONException;
import org.json.JSONObject;

public class SetUpActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivback;
    @BindView(R.id.rl_sl)
    RelativeLayout rlsl;
    @BindView(R.id.lv_hykimg)
    MyListView lv_hykimg;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.ll_progressBar)
    LinearLayout ll_progressBar;
    @BindView(R.id.ll_home_cxjz)
    LinearLayout ll_home_cxjz;
    @BindView(R.id.iv_load)
    GifView iv_load;
    @BindView(R.id.tv_menu)
    TextView tv_menu;

    /**
     * Pending-card count from the count response. It starts at 0, keeps its previous value when a
     * 200 response lacks the count field, and goes up by one after each successful apply. Every
     * list build appends this many fixed entries.
     */
    private int parseInt;
    /**
     * Backing list handed to the adapter. The first load appends to it without clearing it, while
     * lvnotfication clears it before refilling.
     */
    List<CardBean> list;
    /**
     * Stays null until the first list load returns code 200.
     */
    private HykAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_up);

        // Binding must follow setContentView so the views exist, and every bound field used below
        // depends on this call.
        ButterKnife.bind(this);
        Intent intent = getIntent();
        String identCardCoun = intent.getStringExtra("identCardCoun");
        tv_title.setText("\u996d\u5361");
        // Created before the first request so the asynchronous callbacks always have a list to
        // append to.
        list = new ArrayList<>();
        // This is the retry panel: a tap swaps it for the progress panel and reruns the whole
        // count-then-list chain.
        ll_home_cxjz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ll_progressBar.setVisibility(View.VISIBLE);
                 ll_home_cxjz.setVisibility(View.GONE);
                //网络请求
                initData();
            }
        });//GIF加载
        iv_load.setMovieResource(R.raw.kitty);
        //网络请求
        initData();
    }

    /**
     * Loads the pending-card count first, then the card list. The list request runs only after a
     * 200 count response, so the list always sees an updated count when the count field is
     * present. A non-200 count response or a JSON error stops the chain. After a non-200 response
     * the retry panel is shown. After a JSON error the progress panel is not hidden.
     */
    private void initData() {

        // The count request sends an empty form body and authenticates only with the token stored
        // in preferences.
        FormBody mBody = new FormBody.Builder().build();
        String mUrl = ServerApi.CUSTOMERURL + "identCardCertifies";
        String mToken = PreferenceUtils.getString("TOKEN");
        // Every failure callback hides the progress panel and shows the retry panel, so the user
        // can start initData again.
        MyOkHttpClient.getInstance().asyncPost1(mUrl, mBody, mToken, new MyOkHttpClient.UrlCallBack() {
            @Override
            public void onError(String msg) {
                ll_progressBar.setVisibility(View.GONE);
                ll_home_cxjz.setVisibility(View.VISIBLE);
                ToastUtil.onfaire(msg);
            }

            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // getInt throws JSONException when code is missing or not numeric. The catch
                    // below only prints the trace, so the progress panel stays visible.
                    int code = jsonObject.getInt("code");
                    if (code == 200) {
                        // The raw count string is saved under the "identCardCoun" preference key,
                        // and parseInt is updated only when the field is present.
                        if (jsonObject.has("identCardCount")) {
                            PreferenceUtils.putString("identCardCoun", jsonObject.getString("identCardCount"));
                            parseInt = jsonObject.getInt("identCardCount");
                        }
                        // For example, a count of 2 shows the message with 2 in it now, and two
                        // fixed entries are appended once the list arrives.
                        if (parseInt > 0) {
                            //提示还有未领取的卡
                            AlertDialog.Builder builder = new AlertDialog.Builder(SetUpActivity.this);
                            builder.setTitle("\u6e29\u99a8\u63d0\u793a");
                            builder.setMessage("\u60a8\u8fd8\u6709" + parseInt + "\u5f20\u5361\u672a\u9886\u53d6\uff0c\u8bf7\u53bb\u524d\u53f0\u9886\u53d6\u3002");
                            builder.setPositiveButton("\u786e\u5b9a", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    if (dialog != null) {
                                        dialog.dismiss();
                                    }
                                }
                            });
                            builder.create().show();
                        }

                        // The list request reuses the token captured for the count request. It is
                        // sent whether or not the count dialog was shown.
                        FormBody mBody = new FormBody.Builder().build();
                        String mUrl = ServerApi.CUSTOMERURL + "listIdentCard";
                        MyOkHttpClient.getInstance().asyncPost1(mUrl, mBody, mToken, new MyOkHttpClient.UrlCallBack() {
                            @Override
                            public void onError(String msg) {
                                ll_progressBar.setVisibility(View.GONE);
                                ll_home_cxjz.setVisibility(View.VISIBLE);
                                ToastUtil.onfaire(msg);
                            }

                            @Override
                            public void onSuccess(String response) {
                                // Both panels are hidden before parsing, so a non-200 list code
                                // leaves only a toast with neither panel visible.
                                ll_progressBar.setVisibility(View.GONE);
                                ll_home_cxjz.setVisibility(View.GONE);
                                Gson gson = new Gson();
                                IdentCardBean identCardBean = gson.fromJson(response, IdentCardBean.class);
                                int code = identCardBean.getCode();
                                if (code == 200) {
                                    List<IdentCardBean.IdentCardListBean> identCardList = identCardBean.getIdentCardList();
                                    // Only items whose status equals one of the two literals
                                    // become CardBeans, and items with any other status are
                                    // dropped. Each item's getTransientData must not be null here.
                                    for (int i = 0; i < identCardList.size(); i++) {
                                        IdentCardBean.IdentCardListBean identCardListBean = identCardList.get(i);
                                        if (identCardListBean.getTransientData().getStatus().equals("\u5df2\u7ed1\u5b9a") || identCardListBean.getTransientData().getStatus().equals("\u5df2\u5931\u6548")) {
                                            CardBean cardBean = new CardBean();
                                            cardBean.setSerialNumber(identCardListBean.getSerialNumber());
                                            cardBean.setOtherIdentifier(identCardListBean.getOtherIdentifier());
                                            cardBean.setStatue(identCardListBean.getTransientData().getStatus());
                                            list.add(cardBean);
                                        }
                                    }
                                    // Example: 3 kept cards with parseInt 2 give five rows. The
                                    // last two rows carry the fixed serial "123456789", the fixed
                                    // identifier "45231466" and the third status literal.
                                    if (parseInt > 0) {
                                        for (int j = 0; j < parseInt; j++) {
                                            CardBean cardBean = new CardBean();
                                            cardBean.setSerialNumber("123456789");
                                            cardBean.setOtherIdentifier("45231466");
                                            cardBean.setStatue("\u672a\u7ed1\u5b9a");
                                            list.add(cardBean);
                                        }
                                    }
                                    // A new adapter is built each time this callback succeeds,
                                    // whereas lvnotfication reuses the existing adapter.
                                    adapter = new HykAdapter(list,SetUpActivity.this);
                                    lv_hykimg.setAdapter(adapter);
                                } else
                                    ToastUtil.showToast(identCardBean.getMsg());
                            }

                            @Override
                            public void onDisNet() {
                                ll_progressBar.setVisibility(View.GONE);
                                ll_home_cxjz.setVisibility(View.VISIBLE);
                                ToastUtil.netshow();
                            }
                        });
                    } else {
                        // A non-200 count response shows the whole raw response body in the toast
                        // and does not request the list.
                        ll_progressBar.setVisibility(View.GONE);
                        ll_home_cxjz.setVisibility(View.VISIBLE);
                        ToastUtil.onfaire(response);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onDisNet() {
                ll_progressBar.setVisibility(View.GONE);
                ll_home_cxjz.setVisibility(View.VISIBLE);
                ToastUtil.netshow();
            }
        });


    }

    @OnClick({R.id.iv_back, R.id.rl_sl, R.id.tv_menu})
    public void onClick(View v) {
        // One handler serves the three views wired in the ViewBinder and chooses its action by
        // view id.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_sl:
                //申领饭卡

                final CommonDialog1 confirmDialog = new CommonDialog1(this);
                // The dialog is shown before its listener is attached. Nothing happens until its
                // confirm action calls doConfirm.
                confirmDialog.show();
                confirmDialog.setClicklistener(new CommonDialog1.ClickListenerInterface() {

                    // The flag belongs to this listener instance, so a new rl_sl tap gets a fresh
                    // one set to true. It is set to false before the apply request and never
                    // reset, so later confirms in the same dialog only show the waiting toast.
                    private boolean state = true;

                    @Override
                    public void doConfirm() {
                        // The balance is fetched from myHome with a fixed prodSpecType field
                        // before any apply is attempted.
                        FormBody mBody = new FormBody.Builder().add("prodSpecType", "\u4e2a\u4eba\u4e2d\u5fc3").build();
                        String remainder = ServerApi.CUSTOMERURL + "myHome";
                        MyOkHttpClient.getInstance().asyncPost(remainder, mBody, PreferenceUtils.getString("TOKEN"), new MyOkHttpClient.UrlCallBack() {
                            @Override
                            public void onError(String msg) {
                                confirmDialog.dismiss();
                                // This onError reads msg as JSON with a "msg" field. If parsing
                                // fails, only the stack trace is printed, but the dialog has
                                // already been dismissed.
                                try {
                                    JSONObject jsonObject = new JSONObject(msg);
                                    String msg1 = jsonObject.getString("msg");
                                    ToastUtil.showToast(msg1);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onSuccess(String response) {
                                Gson gson = new Gson();
                                Balance balance = gson.fromJson(response, Balance.class);
                                int code1 = balance.getCode();
                                if (code1 == 200) {
                                    // The check passes at 1000 and above, so a balance of exactly
                                    // 1000 allows the apply and 999 shows the low-balance toast.
                                    if (balance.getBalance() >= 1000) {
                                        if (state) {
                                            state = false;
                                            // The apply request always sends paymentMethodId "1".
                                            FormBody mBody = new FormBody.Builder().add("paymentMethodId", "1").build();
                                            String mUrl = ServerApi.CUSTOMERURL + "applyIdentCardNew";
                                            String mToken = PreferenceUtils.getString("TOKEN");
                                            MyOkHttpClient.getInstance().asyncPost(mUrl, mBody, mToken, new MyOkHttpClient.UrlCallBack() {
                                                @Override
                                                public void onError(String msg) {
                                                    confirmDialog.dismiss();
                                                    ToastUtil.onfaire(msg);
                                                }

                                                @Override
                                                public void onSuccess(String response) {

                                                    try {
                                                        JSONObject jsonObject = new JSONObject(response);
                                                        // Unlike the count response, this code is read as a
                                                        // string and compared with "200".
                                                        String code = jsonObject.getString("code");
                                                        if (code.equals("200")) {
                                                            ToastUtil.showToast("\u7533\u9886\u6210\u529f");
                                                            // On success, parseInt is raised and one fixed entry
                                                            // is appended directly, so the new card shows
                                                            // without a list request. Later reloads append
                                                            // parseInt fixed entries, which includes this one.
                                                            parseInt++;
                                                            CardBean cardBean = new CardBean();
                                                            cardBean.setSerialNumber("123456789");
                                                            cardBean.setOtherIdentifier("45231466");
                                                            cardBean.setStatue("\u672a\u7ed1\u5b9a");
                                                            list.add(cardBean);
                                                            // Refreshes the adapter only once the first list load
                                                            // has created it. If the apply succeeds before that,
                                                            // adapter is still null here.
                                                            if (adapter != null) {
                                                                adapter.notifyDataSetChanged();
                                                            }
                                                            // The count is re-fetched only to update the saved
                                                            // preference. parseInt is not reassigned here, so it
                                                            // keeps the locally raised value.
                                                            FormBody mBody = new FormBody.Builder().build();
                                                            String mUrl = ServerApi.CUSTOMERURL + "identCardCertifies";
                                                            String mToken = PreferenceUtils.getString("TOKEN");
                                                            MyOkHttpClient.getInstance().asyncPost1(mUrl, mBody, mToken, new MyOkHttpClient.UrlCallBack() {
                                                                @Override
                                                                public void onError(String msg) {
                                                                    ToastUtil.onfaire(msg);
                                                                }

                                                                @Override
                                                                public void onSuccess(String response) {
                                                                    try {
                                                                        JSONObject jsonObject = new JSONObject(response);
                                                                        int code = jsonObject.getInt("code");
                                                                        if (code == 200) {
                                                                            if (jsonObject.has("identCardCount")) {
                                                                                PreferenceUtils.putString("identCardCoun", jsonObject.getString("identCardCount"));
                                                                            }
                                                                        } else
                                                                            ToastUtil.onfaire(response);
                                                                    } catch (JSONException e) {
                                                                        e.printStackTrace();
                                                                    }
                                                                }

                                                                @Override
                                                                public void onDisNet() {
                                                                    ToastUtil.netshow();
                                                                }
                                                            });
                                                        } else {
                                                            ToastUtil.showToast(jsonObject.getString("msg"));
                                                        }
                                                    } catch (JSONException e) {
                                                        e.printStackTrace();
                                                    }
                                                    // The dialog is cancelled after every path through
                                                    // this onSuccess: success, a non-200 code and a JSON
                                                    // error.
                                                    confirmDialog.cancel();
                                                }

                                                @Override
                                                public void onDisNet() {
                                                    ToastUtil.netshow();
                                                    confirmDialog.dismiss();
                                                }
                                            });
                                        } else {
                                            ToastUtil.showToast("\u6b63\u5728\u7533\u8bf7\uff0c\u8bf7\u7b49\u5f85\uff01");
                                        }
                                    } else {
                                        ToastUtil.showToast("\u4f59\u989d\u4e0d\u8db3\uff0c\u8bf7\u5145\u503c");
                                    }
                                } else
                                    ToastUtil.showToast(balance.getMsg());
                            }

                            @Override
                            public void onDisNet() {
                                ToastUtil.showToast("\u8054\u7f51\u5931\u8d25,\u8bf7\u68c0\u67e5\u7f51\u7edc");
                                // On a network failure the balance step toasts and closes the
                                // dialog, and the flag stays true because no apply was sent.
                                confirmDialog.dismiss();
                            }
                        });


                    }
                });


                break;
            case R.id.tv_menu: //查看已失效饭卡
                // Opens InvalidActivity with no extras.
                Intent intent1 = new Intent(this, InvalidActivity.class);
                startActivity(intent1);
                break;
        }
    }

    /**
     * Takes a card's status, serial number and other identifier. A status equal to the fixed-entry
     * literal shows an info prompt only, and any other status opens the bottom action sheet.
     */
    public void share(final String statue, final String serialNumber, final String otherNumber) {
        //未绑定的卡提示去领取，其余弹出操作菜单
        if (statue.equals("\u672a\u7ed1\u5b9a")) {
            AlertDialog.Builder builder = new AlertDialog.Builder(SetUpActivity.this);
            builder.setTitle("\u6e29\u99a8\u63d0\u793a");
            builder.setMessage("\u8bf7\u8054\u7cfb\u708a\u4e8b\u73ed\u5de5\u4f5c\u4eba\u5458\u9886\u53d6\u5361\u7247");
            builder.setPositiveButton("\u786e\u5b9a", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
            });
            builder.create().show();
        } else {
            final Dialog mCameraDialog = new Dialog(SetUpActivity.this, R.style.my_db_dialog);
            // The sheet is inflated from layout_delete with no parent and becomes the dialog's
            // content below.
            LinearLayout root = (LinearLayout) LayoutInflater.from(SetUpActivity.this).inflate(R.layout.layout_delete, null);
            TextView tvGs = (TextView) root.findViewById(R.id.tv_gs);
            TextView tvNumber = (TextView) root.findViewById(R.id.tv_number);
            LinearLayout ll_cxjh = (LinearLayout) root.findViewById(R.id.ll_cxjh);
            TextView tv_cxjh = (TextView) root.findViewById(R.id.tv_cxjh);
            tv_cxjh.setText("\u91cd\u65b0\u6fc0\u6d3b");
            // For the first kept status, the action button gets one label in black and the
            // reactivate row is hidden. For any other status, it gets another label in red and the
            // row is shown.
            if (statue.equals("\u5df2\u7ed1\u5b9a")) {
                tvGs.setText("\u6302\u5931");
                tvGs.setTextColor(Color.parseColor("#000000"));
                ll_cxjh.setVisibility(View.GONE);
            } else {
                tvGs.setText("\u5220\u9664");
                tvGs.setTextColor(Color.parseColor("#C70000"));
                ll_cxjh.setVisibility(View.VISIBLE);
            }
            // Shows characters 4 through 7 of the serial, so "ABCD1234XY" shows "1234". A serial
            // shorter than 8 characters throws StringIndexOutOfBoundsException.
            tvNumber.setText(serialNumber.substring(4, 8) + "");
            tvGs.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The sheet closes before any confirmation appears. The form with otherNumber
                    // as cardNum is built once and shared by the suspend and delete requests.
                    mCameraDialog.dismiss();
                    FormBody mBody = new FormBody.Builder().add("cardNum", otherNumber).build();
                    String mToken = PreferenceUtils.getString("TOKEN");
                    //网络请求数据
                    if (statue.equals("\u5df2\u7ed1\u5b9a")) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(SetUpActivity.this);
                        builder.setTitle("\u6e29\u99a8\u63d0\u793a");
                        builder.setMessage("\u786e\u8ba4\u6302\u5931\uff1f");
                        builder.setPositiveButton("\u786e\u5b9a", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                if (dialog != null) {
                                    dialog.dismiss();
                                }
                                String mUrl = ServerApi.CUSTOMERURL + "suspendIdentCard";
                                MyOkHttpClient.getInstance().asyncPost(mUrl, mBody, mToken, new MyOkHttpClient.UrlCallBack() {
                                    @Override
                                    public void onError(String msg) {
                                        ToastUtil.onfaire(msg);
                                    }

                                    @Override
                                    public void onSuccess(String response) {

                                        try {
                                            JSONObject jsonObject = new JSONObject(response);
                                            String code = jsonObject.getString("code");
                                            if (code.equals("200")) {
                                                ToastUtil.showToast("\u6302\u5931\u6210\u529f");
                                                // After a successful suspend, the list is reloaded
                                                // from the server instead of being edited locally.
                                                lvnotfication();
                                            } else {
                                                ToastUtil.showToast(jsonObject.getString("msg"));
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

                        builder.setNeutralButton("\u53d6\u6d88", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (dialog != null) {
                                    dialog.dismiss();
                                }
                            }
                        });
                        builder.create().show();
                    } else {

                        if (statue.equals("\u5df2\u5931\u6548")) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(SetUpActivity.this);
                            builder.setTitle("\u6e29\u99a8\u63d0\u793a");
                            builder.setMessage("\u786e\u8ba4\u5220\u9664\uff1f");
                            builder.setPositiveButton("\u786e\u5b9a", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                    if (dialog != null) {
                                        dialog.dismiss();
                                    }
                                    String mUrl = ServerApi.CUSTOMERURL + "deleteIdentCard";
                                    MyOkHttpClient.getInstance().asyncPost(mUrl, mBody, mToken, new MyOkHttpClient.UrlCallBack() {
                                        @Override
                                        public void onError(String msg) {
                                            ToastUtil.onfaire(msg);
                                        }

                                        @Override
                                        public void onSuccess(String response) {
                                            try {
                                                JSONObject jsonObject = new JSONObject(response);
                                                String code = jsonObject.getString("code");
                                                if (code.equals("200")) {
                                                    ToastUtil.showToast("\u5220\u9664\u6210\u529f");
                                                    // As with suspend, a successful delete reloads the
                                                    // whole list.
                                                    lvnotfication();
                                                } else {
                                                    ToastUtil.showToast(jsonObject.getString("msg"));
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

                            builder.setNeutralButton("\u53d6\u6d88", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    if (dialog != null) {
                                        dialog.dismiss();
                                    }
                                }
                            });
                            builder.create().show();
                        }
                    }
                }
            });
            // The reactivate row sends no request and only shows an info prompt after closing the
            // sheet.
            ll_cxjh.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mCameraDialog.dismiss();
                    AlertDialog.Builder builder = new AlertDialog.Builder(SetUpActivity.this);
                    builder.setTitle("\u6e29\u99a8\u63d0\u793a");
                    builder.setMessage("\u8bf7\u8054\u7cfb\u708a\u4e8b\u73ed\u5de5\u4f5c\u4eba\u5458\u91cd\u65b0\u6fc0\u6d3b\u8be5\u5361\u7247");
                    builder.setPositiveButton("\u786e\u5b9a", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            if (dialog != null) {
                                dialog.dismiss();
                            }
                        }
                    });
                    builder.create().show();

                }
            });
            root.findViewById(R.id.tv_qx).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mCameraDialog.dismiss();
                }
            });
            mCameraDialog.setContentView(root);
            Window dialogWindow = mCameraDialog.getWindow();
            // Bottom gravity with full screen width makes the dialog a bottom sheet. Under this
            // gravity, y is an offset from the bottom edge.
            dialogWindow.setGravity(Gravity.BOTTOM);
            dialogWindow.setWindowAnimations(R.style.pwStyle); // 添加动画
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.x = 0;
            lp.y = -20;
            // 宽度为屏幕宽度
            lp.width = (getResources().getDisplayMetrics().widthPixels);
            // measure(0, 0) passes unspecified specs, so the height is the content's natural
            // height, and that height is used for the window.
            root.measure(0, 0);
            lp.height = root.getMeasuredHeight();

            lp.alpha = 9f;
            dialogWindow.setAttributes(lp);
            dialogWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            // Touching outside the sheet closes it without any action.
            mCameraDialog.setCanceledOnTouchOutside(true);
            mCameraDialog.show();
        }

    }

    /**
     * Rebuilds the list after a suspend or delete. Unlike the first load, it clears the list,
     * reuses the adapter and never touches the progress or retry panels. It needs adapter to exist
     * already, which happens only after a first list load with code 200.
     */
    public void lvnotfication() {
        //网络请求
        FormBody mBody = new FormBody.Builder().build();
        String mUrl = ServerApi.CUSTOMERURL + "listIdentCard";
        String mToken = PreferenceUtils.getString("TOKEN");
        MyOkHttpClient.getInstance().asyncPost1(mUrl, mBody, mToken, new MyOkHttpClient.UrlCallBack() {
            @Override
            public void onError(String msg) {
                ToastUtil.onfaire(msg);
            }

            @Override
            public void onSuccess(String response) {

                Gson gson = new Gson();
                IdentCardBean identCardBean = gson.fromJson(response, IdentCardBean.class);
                int code = identCardBean.getCode();
                if (code == 200) {
                    List<IdentCardBean.IdentCardListBean> identCardList = identCardBean.getIdentCardList();
                    // Clearing first keeps the fixed entries from piling up: with parseInt 1,
                    // every reload ends with exactly one fixed entry.
                    list.clear();
                    for (int i = 0; i < identCardList.size(); i++) {
                        IdentCardBean.IdentCardListBean identCardListBean = identCardList.get(i);
                        if (identCardListBean.getTransientData().getStatus().equals("\u5df2\u7ed1\u5b9a") || identCardListBean.getTransientData().getStatus().equals("\u5df2\u5931\u6548")) {
                            CardBean cardBean = new CardBean();
                            cardBean.setSerialNumber(identCardListBean.getSerialNumber());
                            cardBean.setOtherIdentifier(identCardListBean.getOtherIdentifier());
                            cardBean.setStatue(identCardListBean.getTransientData().getStatus());
                            list.add(cardBean);
                        }
                    }

                    if (parseInt > 0) {
                        for (int j = 0; j < parseInt; j++) {
                            CardBean cardBean = new CardBean();
                            cardBean.setSerialNumber("123456789");
                            cardBean.setOtherIdentifier("45231466");
                            cardBean.setStatue("\u672a\u7ed1\u5b9a");
                            list.add(cardBean);
                        }
                    }
                    // There is no null check here, unlike the apply flow, so a null adapter at
                    // this point throws.
                    adapter.notifyDataSetChanged();
                } else
                    ToastUtil.showToast(identCardBean.getMsg());
            }

            @Override
            public void onDisNet() {
                ToastUtil.netshow();
            }
        });

    }
}
