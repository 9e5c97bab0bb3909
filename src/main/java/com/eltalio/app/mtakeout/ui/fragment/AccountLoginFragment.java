/*
 * Provides the phone-and-password login screen. Two watched fields that reject single spaces and
 * newlines decide whether the login button is enabled. A click validates the number, then posts it
 * with Md5Utils.MD51 of number plus password to loginByPwd, and acts on the parsed Users reply. On
 * code 200 the token and customer fields go to PreferenceUtils, then either FirstLoginActivity
 * opens for a number with no stored entry, or activities close or restart according to tokengq. A
 * reply of 账户不存在 offers registration in a dialog, and other failures show the server message.
 */
package com.eltalio.app.mtakeout.ui.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.eltalio.app.mtakeout.R;
import com.eltalio.app.mtakeout.model.bean.Users;
import com.eltalio.app.mtakeout.model.net.ServerApi;
import com.eltalio.app.mtakeout.news1.activity.FirstActivity;
import com.eltalio.app.mtakeout.news1.utils.JieXi;
import com.eltalio.app.mtakeout.ui.activity.FindPwdActivity;
import com.eltalio.app.mtakeout.ui.activity.FirstLoginActivity;
import com.eltalio.app.mtakeout.ui.activity.MainActivity;
import com.eltalio.app.mtakeout.ui.activity.RegisterActivity;
import com.eltalio.app.mtakeout.ui.view.ClearEditText;
import com.eltalio.app.mtakeout.utils.Md5Utils;
import com.eltalio.app.mtakeout.utils.MobileUtil;
import com.eltalio.app.mtakeout.utils.MyOkHttpClient;
import com.eltalio.app.mtakeout.utils.PreferenceUtils;
import com.eltalio.app.mtakeout.utils.ToastUtil;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.Request;

/**
 * Description : 账户登录
 */
public class AccountLoginFragment extends Fragment implements View.OnClickListener {

    private ClearEditText mIdEditText, mPwdEditText;
    /**
     * Copies of the field texts, kept by the TextWatchers and by the seti prefill; they are null
     * until then, and onClick validates these copies rather than reading the fields again.
     */
    private String mIdString, mPwdString;
    private Button mLoginButton;
    private TextView tvForPwd;
    /**
     * Number handed in through seti; onCreateView shows it once, and only if it passes
     * MobileUtil.isMobileNO, then resets it to an empty string.
     */
    private String phoneNumber = "";
    private ImageView iv_eyes;
    /**
     * Chooses what follows a successful login: "tokengq" leaves every activity open, "sumit"
     * finishes only the host activity, and any other value, including the default empty string,
     * finishes MainActivity and starts a new one.
     */
    private String tokengq = "";

    public void setTokengq(String tokengq) {
        this.tokengq = tokengq;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_account_login, container, false);
        initView(view);
        setListener();
        // The button starts disabled; either prefill path below enables it even though the
        // password is still empty, and after that the TextWatchers decide.
        setstuta(false);
        // A stored number longer than five characters is put in the ID field, which also fires the
        // ID watcher and sets mIdString. Clearing the key afterwards means it prefills only once.
        // Focus and the soft keyboard move to the password field.
        String logindtId = PreferenceUtils.getString("logindtId1");
        if (logindtId != null && logindtId.length() > 5) {
            mIdEditText.setText(logindtId);
            showSoftInputFromWindow(getActivity(), mPwdEditText);
            setstuta(true);
            PreferenceUtils.putString("logindtId1", "");
        }
        // This path sets mIdString directly as well as the text; a value failing
        // MobileUtil.isMobileNO is not shown and stays in phoneNumber.
        if (phoneNumber != null) {
            if (MobileUtil.isMobileNO(phoneNumber)) {
                mIdEditText.setText(phoneNumber);
                mIdString = phoneNumber;
                mPwdEditText.requestFocus();
                phoneNumber = "";
                setstuta(true);
            }
        }
        return view;
    }

    private void setstuta(boolean b) {
        if (b) {
            mLoginButton.setEnabled(b);
        } else {
            mLoginButton.setEnabled(b);
        }
    }

    private void initView(View view) {
        mIdEditText = (ClearEditText) view.findViewById(R.id.login_edtId);
        mPwdEditText = (ClearEditText) view.findViewById(R.id.login_edtPwd);
        mLoginButton = (Button) view.findViewById(R.id.login_btnLogin);
        tvForPwd = (TextView) view.findViewById(R.id.login_txtForgotPwd);
        iv_eyes = (ImageView) view.findViewById(R.id.iv_eyes);
    }

    /**
     * Must run after initView, because it uses the views found there; filter is already assigned,
     * since field initializers run before any method.
     */
    private void setListener() {
        //不能包含空格
        mIdEditText.setFilters(new InputFilter[]{filter});
        mPwdEditText.setFilters(new InputFilter[]{filter});
        /*输入框监听*/
        mIdEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The rule is the same in both watchers: enabled only while the ID passes
                // MobileUtil.isMobileNO and the password is non-empty, whichever field changed
                // last. For example, a valid number with an empty password keeps it disabled.
                mIdString = s.toString();
                if (mIdString != null && !mIdString.equals("") && MobileUtil.isMobileNO(mIdString) && mPwdString != null && !mPwdString.equals("")) {
                    mLoginButton.setEnabled(true);
                } else {
                    mLoginButton.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        mPwdEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Mirrors the ID watcher, so editing either field re-evaluates both values.
                mPwdString = s.toString();
                if (mIdString != null && !mIdString.equals("") && MobileUtil.isMobileNO(mIdString) && mPwdString != null && !mPwdString.equals("")) {
                    mLoginButton.setEnabled(true);
                } else {
                    mLoginButton.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        tvForPwd.setOnClickListener(this);
        mLoginButton.setOnClickListener(this);
        iv_eyes.setOnClickListener(this);
    }

    /*
     * 设置不可以输入空格
     */
    private InputFilter filter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // An insertion that is exactly one space or one newline is replaced by an empty
            // string; returning null keeps any other input as typed.
            if ((source.equals(" ")) || (source.toString().contentEquals("\n")))
                return "";
            return null;
        }
    };

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_eyes:
                // The selected state tracks visibility: selected shows the password as plain text,
                // unselected masks it again. In both cases the cursor is then placed after the
                // last character.
                if (iv_eyes.isSelected()) {
                    iv_eyes.setSelected(false);
                    mPwdEditText.setInputType(EditorInfo.TYPE_TEXT_VARIATION_PASSWORD | EditorInfo.TYPE_CLASS_TEXT);
                    mPwdEditText.setSelection(mPwdEditText.getText().toString().length());
                } else {
                    iv_eyes.setSelected(true);
                    mPwdEditText.setInputType(EditorInfo.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    mPwdEditText.setSelection(mPwdEditText.getText().toString().length());
                }
                break;
            case R.id.login_btnLogin:
                // The checks run in this order: an empty number is reported before an empty
                // password, and the number format is checked only once both are present.
                if (mIdString == null || mIdString.equals("")) {

                    ToastUtil.showToast("请输入手机号");
                    return;
                }
                if (mPwdString == null || mPwdString.equals("")) {
                    ToastUtil.showToast("请输入密码");
                    return;
                }

                if (!MobileUtil.isMobileNO(mIdString)) {
                    ToastUtil.showToast("请输入正确的手机号码");
                    return;
                }

                // The digest input is the number followed by the password. For example,
                // 13800000000 and abc give Md5Utils.MD51("13800000000abc"). The form sends this
                // value as pwd, not the raw password.
                String md5Pwd = Md5Utils.MD51(mIdString + mPwdString);

                FormBody requestBody = new FormBody.Builder()
                        .add("loginNr", mIdString)
                        .add("pwd", md5Pwd)
                        .build();
                // Disabled for the duration of the request to block repeat submissions; both
                // callbacks enable it again.
                mLoginButton.setEnabled(false);
                MyOkHttpClient.getInstance().asyncPost(ServerApi.SYSTEMURL + "loginByPwd", requestBody, new MyOkHttpClient.HttpCallBack() {
                    @Override
                    public void onSuccess(Request request, String str) {
                        mLoginButton.setEnabled(true);
                        // JieXi.getUsers turns the reply body into Users; code 200 is handled as
                        // success, and any other code goes to the message branch.
                        Users users = JieXi.getUsers(str);
                        if (users.getCode() == 200) {
                            if (FirstActivity.instance != null) {//判断是否为空，不为空则关闭
                                FirstActivity.instance.finish();
                            }

                            Users.CustomerBean customerBean = users.getCustomer();
                            String token = users.getToken();
                            String loginName = customerBean.getLoginName();
                            String name = users.getCustomer().getName();
                            // These values are stored before the first-login check, so they are
                            // kept on both paths; only TOKEN is emptied again on the first-login
                            // path.
                            PreferenceUtils.putString("TOKEN", token);
                            PreferenceUtils.putString("LOGINNAME", loginName);
                            PreferenceUtils.putString("NAME", name);

                            // Concatenating with an empty string stores the id as text, e.g. 42
                            // becomes "42".
                            PreferenceUtils.putString("MEMBER_ID", customerBean.getId() + "");


                            // An empty or null company writes empty strings to placeId and
                            // myPlace, and area below works the same way, so values left by a
                            // previous account are overwritten.
                            String company = customerBean.getCompany();
                            if (company != null && !company.equals("")) {
                                PreferenceUtils.putString("placeId", company);
                                PreferenceUtils.putString("myPlace", company);
                            } else {
                                PreferenceUtils.putString("placeId", "");
                                PreferenceUtils.putString("myPlace", "");
                            }
                            String area = customerBean.getArea();
                            if (area != null && !area.equals("")) {
                                PreferenceUtils.putString("area", area);
                            } else {
                                PreferenceUtils.putString("area", "");
                            }
                            // First password login of this number here: the phone is checked by
                            // code, and FirstLoginActivity keeps the token once it is.
                            if (PreferenceUtils.getString(loginName).equals("")) {
                                PreferenceUtils.putString("TOKEN", "");
                                Intent first = new Intent(getActivity(), FirstLoginActivity.class);
                                first.putExtra("token", token);
                                first.putExtra("LoginName", loginName);
                                first.putExtra("name", name);
                                startActivity(first);
                                return;
                            }

                            if (tokengq.equals("tokengq")) {
                            } else if (tokengq.equals("sumit")) {
                                getActivity().finish();
                            } else {
                                //关闭 Mainactivity 重新启动
                                if (MainActivity.instance != null) {//判断是否为空，不为空则关闭
                                    // Finishes the current MainActivity through its static
                                    // instance before the delayed restart below.
                                    MainActivity.instance.finish();
                                }
                                // The Runnable runs 500 ms later on the thread that created the
                                // Handler. Only then are the host activity finished and a fresh
                                // MainActivity started, and getActivity() is read at that moment.
                                new Handler().postDelayed(new Runnable() {
                                    public void run() {
                                        getActivity().finish();
                                        Intent intent = new Intent(getActivity(), MainActivity.class);
                                        startActivity(intent);
                                    }
                                }, 500);
                            }
                        } else {
                            // Only this exact message text opens the registration dialog. Its
                            // positive button opens RegisterActivity with the typed number under
                            // loginnumber and closes this activity. The negative button only
                            // dismisses the dialog so the number can be edited.
                            if (users.getMsg() != null && users.getMsg().equals("账户不存在")) {
                                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                                builder.setMessage("该号码未注册，点击“立即注册”1分钟完成注册");
                                builder.setTitle("提示");
                                builder.setPositiveButton("立即注册", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        Intent to_register = new Intent(getActivity(), RegisterActivity.class);
                                        to_register.putExtra("loginnumber", mIdString);
                                        startActivity(to_register);
                                        getActivity().finish();
                                    }
                                });
                                builder.setNegativeButton("修改手机号码",
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();

                                            }
                                        });
                                builder.create().show();
                            } else {
                                // Any other failure shows the server's msg as received.
                                ToastUtil.showToast(users.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Request request, IOException e) {
                        // A network failure enables the button again so the user can retry.
                        mLoginButton.setEnabled(true);
                        ToastUtil.showToast("联网失败，请检查网络");
                    }
                });
                break;
            case R.id.login_txtForgotPwd:
                Intent goForgot = new Intent(getActivity(), FindPwdActivity.class);
                // Read straight from the field rather than from mIdString. More than five
                // characters is passed on as mIdEditTextx, otherwise an empty string, e.g. "1380"
                // sends "".
                String mIdEditText1 = mIdEditText.getText().toString();
                if (mIdEditText1 != null && mIdEditText1.length() > 5) {
                    goForgot.putExtra("mIdEditTextx", mIdEditText1);
                } else {
                    goForgot.putExtra("mIdEditTextx", "");
                }
                startActivity(goForgot);
                break;
        }
    }

    /**
     * Sets the number used for the prefill; it only has an effect when called before onCreateView
     * runs.
     */
    public void seti(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Makes editText focusable and focused, and asks the window to keep the soft keyboard visible;
     * activity must be non-null.
     */
    public static void showSoftInputFromWindow(Activity activity, EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }
}
