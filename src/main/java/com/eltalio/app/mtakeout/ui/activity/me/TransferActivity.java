/*
 * Shows a balance-transfer form with the recipient phone, the amount and the current balance, and
 * sends the transfer after a password dialog. Each onResume posts to the myHome endpoint with the
 * saved TOKEN and writes the returned balance to tvTotal. Tapping commit runs conmit, which
 * validates the inputs, converts the amount to cents and opens the password dialog. The dialog's
 * confirm button fetches the balance again, compares it with the amount and only then posts to
 * transfer. A successful transfer closes this screen and opens SuccessTransferActivity, while the
 * back view just finishes.
 */
package com.eltalio.app.mtakeout.ui.activity.me;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.eltalio.app.mtakeout.R;
import com.eltalio.app.mtakeout.model.bean.MyHome;
import com.eltalio.app.mtakeout.model.bean.Transfer;
import com.eltalio.app.mtakeout.model.net.ServerApi;
import com.eltalio.app.mtakeout.ui.base.BaseActivity;
import com.eltalio.app.mtakeout.utils.CountPriceFormater;
import com.eltalio.app.mtakeout.utils.Md5Utils;
import com.eltalio.app.mtakeout.utils.MyOkHttpClient;
import com.eltalio.app.mtakeout.utils.PreferenceUtils;
import com.eltalio.app.mtakeout.utils.ToastUtil;
import com.google.gson.Gson;

import okhttp3.FormBody;

import org.json.JSONException;
import org.json.JSONObject;

public class TransferActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_price)
    EditText etPrice;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.commit)
    Button commit;
    private String money;
    /**
     * Balance from the latest myHome response in onResume. The check in conmit uses its own fresh
     * fetch and not this field.
     */
    private int dqmoney;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transfer);
        // Must follow setContentView because it looks views up in the inflated layout. The
        // @BindView fields are null until it runs, and initView needs tvTitle.
        ButterKnife.bind(this);

        initView();
    }

    private void initView() {
        tvTitle.setText("转账");
    }


    /**
     * Runs each time the screen returns to the foreground, so the shown balance is refreshed then
     * as well as on creation.
     */
    @Override
    protected void onResume() {
        super.onResume();
        FormBody formBody = new FormBody.Builder()
                .add("prodSpecType", "个人充值")
                .build();
        String url = ServerApi.CUSTOMERURL + "myHome";
        MyOkHttpClient.getInstance().asyncPost(url, formBody, PreferenceUtils.getString("TOKEN"),
                new MyOkHttpClient.UrlCallBack() {
                    @Override
                    public void onError(String string) {
                        try {
                            JSONObject jsonObject = new JSONObject(string);
                            String msg = jsonObject.getString("msg");
                            ToastUtil.showToast(msg);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onSuccess(String string) {
                        MyHome myHome = new Gson().fromJson(string, MyHome.class);
                        // A code other than 200 leaves tvTotal unchanged and shows no message.
                        if (myHome.getCode() == 200) {
                            dqmoney = myHome.getBalance();
                            tvTotal.setText(CountPriceFormater.format2(dqmoney));
                        }
                    }

                    @Override
                    public void onDisNet() {
                        ToastUtil.showToast("联网失败");
                    }
                });
    }

    @OnClick({R.id.commit, R.id.iv_back})
    public void onClick(View view) {
        // Only the two ids registered in @OnClick arrive here. Any other id matches no case and
        // does nothing.
        switch (view.getId()) {
            case R.id.commit:
                conmit();
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * Checks run in order: phone not empty, amount not empty, then amount parseable. The first
     * failure toasts and returns, so the dialog opens only when both fields pass. The phone's
     * format is not checked here.
     */
    private void conmit() {
        final String oppositeMobile = etPhone.getText().toString();
        final String money = etPrice.getText().toString();
        if (TextUtils.isEmpty(oppositeMobile)) {
            Toast.makeText(getApplicationContext(), "收款方手机号码不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(money)) {
            Toast.makeText(getApplicationContext(), "转账金额不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            // The result is parsed only to reject non-numbers and is discarded, since the value is
            // parsed again below. Forms such as "1e2" parse, so that input becomes 10000 cents.
            Double.valueOf(money);
        } catch (Exception e) {
            Toast.makeText(getApplicationContext(), "转账金额必须为数字", Toast.LENGTH_SHORT).show();
            return;
        }

        // amount in cents; rounded so that e.g. 0.29 does not become 28
        final int zcmoney = (int) Math.round(Double.valueOf(money) * 100);
        // Example: "12.5" gives 12.5 * 100 = 1250.0, which rounds to 1250 and is sent as "1250".
        final String amount = String.valueOf(zcmoney);

        // The dialog uses the alert_password layout, so its button, cancel text and password field
        // are looked up in that inflated view, not in the activity.
        final AlertDialog dlg = new AlertDialog.Builder(this).create();
        View view = LayoutInflater.from(this).inflate(R.layout.alert_password, null);
        dlg.setView(view);
        dlg.getWindow().setWindowAnimations(R.style.mystyle);
        Button button = (Button) view.findViewById(R.id.btn_commit);
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        final EditText pwd = (EditText) view.findViewById(R.id.et_pwd);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // An empty password toasts and returns before dismiss, so the dialog stays open
                // for another try.
                if (TextUtils.isEmpty(pwd.getText().toString())) {
                    Toast.makeText(getApplicationContext(), "密码不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }

                dlg.dismiss();

                // The balance is fetched again at confirm time, and the comparison below uses this
                // response rather than the dqmoney field.
                FormBody formBody = new FormBody.Builder()
                        .add("prodSpecType", "个人充值")
                        .build();
                String url = ServerApi.CUSTOMERURL + "myHome";
                MyOkHttpClient.getInstance().asyncPost(url, formBody, PreferenceUtils.getString("TOKEN"),
                        new MyOkHttpClient.UrlCallBack() {
                            @Override
                            public void onError(String string) {
                                try {
                                    JSONObject jsonObject = new JSONObject(string);
                                    String msg = jsonObject.getString("msg");
                                    ToastUtil.showToast(msg);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onSuccess(String string) {
                                MyHome myHome = new Gson().fromJson(string, MyHome.class);
                                if (myHome.getCode() == 200) {
                                    int dqmoney = myHome.getBalance();
                                    // Equal amounts pass. With a balance of 1250, an amount of
                                    // 1250 is sent, while 1251 shows the insufficient-balance
                                    // toast and nothing is posted.
                                    if (zcmoney <= dqmoney) {

                                        // This reads the EditText before the next line declares a
                                        // String also named pwd. From that declaration on, pwd
                                        // means the hash, so this read must stay above it.
                                        final String password = pwd.getText().toString();
                                        // The submitted value is Md5Utils.MD51 applied to the
                                        // stored LOGINNAME followed by the typed password. Only
                                        // this result goes into the form.
                                        final String pwd = Md5Utils.MD51(PreferenceUtils.getString("LOGINNAME") + password);
                                        FormBody formBody = new FormBody.Builder()
                                                .add("oppositeMobile", oppositeMobile)
                                                .add("amount", amount)
                                                .add("pwd", pwd)
                                                .build();
                                        String url = ServerApi.CUSTOMERURL + "transfer";
                                        MyOkHttpClient.getInstance().asyncPost(url, formBody, PreferenceUtils.getString("TOKEN"),
                                                new MyOkHttpClient.UrlCallBack() {
                                                    @Override
                                                    public void onError(String string) {
                                                        try {
                                                            JSONObject jsonObject = new JSONObject(string);
                                                            String msg = jsonObject.getString("msg");
                                                            ToastUtil.showToast(msg);
                                                        } catch (JSONException e) {
                                                            e.printStackTrace();
                                                        }
                                                    }

                                                    @Override
                                                    public void onSuccess(String string) {
                                                        Transfer transfer = new Gson().fromJson(string, Transfer.class);
                                                        // On code 200 this screen finishes and the success
                                                        // screen starts. Any other code shows no message and
                                                        // leaves the form as it was filled.
                                                        if (transfer.getCode() == 200) {
                                                            finish();
                                                            Intent intent = new Intent(getApplicationContext(), SuccessTransferActivity.class);
                                                            startActivity(intent);
                                                        }
                                                    }

                                                    @Override
                                                    public void onDisNet() {
                                                        ToastUtil.showToast("联网失败");
                                                    }
                                                });
                                    } else {
                                        ToastUtil.showToast("余额不足，请充值！");
                                    }
                                }
                            }

                            @Override
                            public void onDisNet() {
                                ToastUtil.showToast("联网失败");
                            }
                        });
            }
        });
        // Cancel only dismisses the dialog and makes no request.
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dlg.dismiss();
            }
        });
        // Shown only after both listeners are attached to the inflated view.
        dlg.show();
    }
}
