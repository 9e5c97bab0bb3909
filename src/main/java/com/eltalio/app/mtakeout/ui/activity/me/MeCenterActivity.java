/*
 * Shows the signed-in user's profile and lets them edit it. onCreate binds the views, strips
 * spaces from seven text fields, then fetches getCustomerInfo with the stored TOKEN and fills both
 * the summary rows and the form. Picking a birthday posts that one field to updateCustomerInfo at
 * once. The save button instead validates the whole form in save and sends it through go, which
 * closes the screen two seconds after success. The fields name, xinbie and eara carry loaded
 * values to the editing screens opened from onClick; mYear, mMonth and mDay carry the date between
 * the load and the picker; and identNrg decides whether saving asks for confirmation.
 */
package com.eltalio.app.mtakeout.ui.activity.me;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.eltalio.app.mtakeout.R;
import com.eltalio.app.mtakeout.model.bean.CustomerInfo;
import com.eltalio.app.mtakeout.model.bean.Users;
import com.eltalio.app.mtakeout.model.net.ServerApi;
import com.eltalio.app.mtakeout.ui.activity.MainActivity;
import com.eltalio.app.mtakeout.ui.activity.me.usermessage.SetEaraActivity;
import com.eltalio.app.mtakeout.ui.activity.me.usermessage.SetUserName;
import com.eltalio.app.mtakeout.ui.activity.me.usermessage.SetXinbieActivity;
import com.eltalio.app.mtakeout.ui.base.BaseActivity;
import com.eltalio.app.mtakeout.utils.MobileUtil;
import com.eltalio.app.mtakeout.utils.MyOkHttpClient;
import com.eltalio.app.mtakeout.utils.NospeChat;
import com.eltalio.app.mtakeout.utils.PreferenceUtils;
import com.eltalio.app.mtakeout.utils.ToastUtil;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import okhttp3.FormBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Describe: 个人资料的设置
 */
public class MeCenterActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.rb1)
    RadioButton rb1;
    @BindView(R.id.rb2)
    RadioButton rb2;
    @BindView(R.id.rg)
    RadioGroup rg;
    @BindView(R.id.tv_calendar)
    TextView tvCalendar;
    @BindView(R.id.ll_calendar)
    LinearLayout llCalendar;
    @BindView(R.id.tv_nativeplace)
    TextView tvNativeplace;
    @BindView(R.id.ll_nativeplace)
    LinearLayout llNativeplace;
    @BindView(R.id.et_realname)
    EditText etRealname;
    @BindView(R.id.tv_realname)
    TextView tvRealname;
    /**
     * save sends its text as identNr. It is hidden when the server already has a legal name, with
     * tvSfzh shown in its place.
     */
    @BindView(R.id.et_sfzh)
    EditText etSfzh;
    @BindView(R.id.tv_sfzh)
    TextView tvSfzh;
    @BindView(R.id.et_dwmc)
    EditText etDwmc;
    @BindView(R.id.et_xl)
    EditText etXl;
    @BindView(R.id.et_zw)
    EditText etZw;
    @BindView(R.id.ll_more)
    LinearLayout llMore;
    @BindView(R.id.login_btnLogin)
    Button loginBtnLogin;
    /**
     * The birthday in DatePickerDialog's form, with the month zero-based. All three stay 0 until a
     * birthday is parsed in onCreate or picked, and onClick treats mYear == 0 as "unset".
     */
    private int mYear;
    private int mMonth;
    private int mDay;
    /**
     * The button most recently found by selectRadioBtn.
     */
    private RadioButton radioButton;
    @BindView(R.id.rl_username)
    RelativeLayout rl_username;
    @BindView(R.id.rl_tx)
    RelativeLayout rl_tx;
    @BindView(R.id.tv_username)
    TextView tv_username;
    @BindView(R.id.rl_xb)
    RelativeLayout rl_xb;
    @BindView(R.id.tv_xb)
    TextView tv_xb;
    @BindView(R.id.rl_sr)
    RelativeLayout rl_sr;
    @BindView(R.id.tv_sr)
    TextView tv_sr;
    @BindView(R.id.rl_dq)
    RelativeLayout rl_dq;
    @BindView(R.id.tv_dq)
    TextView tv_dq;
    @BindView(R.id.tv_adwxsdz)
    TextView tv_adwxsdz;
    @BindView(R.id.et_detdaddress)
    EditText et_detdaddress;
    OptionsPickerView pvOptions;
    private OptionsPickerView pvOptions1;
    TimePickerView pvTime;
    @BindView(R.id.ll_earea)
    LinearLayout ll_earea;
    /**
     * A click on this layout only hides the soft keyboard (see onClick).
     */
    @BindView(R.id.activity_complete_register)
    LinearLayout activity_complete_register;


    View vMasker;

    /**
     * Set to this in onCreate. Being static, it keeps pointing at the last created instance even
     * after that instance finishes.
     */
    public static MeCenterActivity instence;

    /**
     * Loaded values that onClick passes as extras to SetUserName, SetXinbieActivity and
     * SetEaraActivity. They stay empty until a load succeeds.
     */
    private String name = "";
    private String xinbie = "";
    private String barthday = "";
    private String eara = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, or every required view lookup fails.
        setContentView(R.layout.activity_me_center);
        ButterKnife.bind(this);
        instence = this;
        // The space filters are installed before the load fills the fields, so any spaces in
        // server values are stripped as the fields are filled.
        jzshurukongge();
        tvTitle.setText("个人资料");
        // The region row is hidden, so the click route that setListener gives it cannot be reached
        // by touch.
        rl_dq.setVisibility(View.GONE);
        /**
         * 进去时加载数据
         */
        FormBody formBody = new FormBody.Builder()
                .build();
        String shop_url = ServerApi.CUSTOMERURL + "getCustomerInfo";
        // An empty form body: the stored TOKEN alone tells the server whose profile to return.
        MyOkHttpClient.getInstance().asyncPost(shop_url, formBody, PreferenceUtils.getString("TOKEN"), new MyOkHttpClient.UrlCallBack() {
            @Override
            public void onError(String msg) {
                try {
                    // Expects msg to be JSON with a "msg" key. Any other error text only prints a
                    // stack trace and shows nothing.
                    ToastUtil.showToast((new JSONObject(msg)).getString("msg"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onSuccess(String response) {
                CustomerInfo customerInfo = new Gson().fromJson(response, CustomerInfo.class);
                if (customerInfo != null) {
                    // Only code 200 fills the screen. Any other code leaves the form as inflated,
                    // with no message.
                    if (customerInfo.getCode() == 200) {
                        CustomerInfo.InfoBean info = customerInfo.getInfo();

                        tv_username.setText(info.getName());
                        name = info.getName();
                        // Gender 1 maps to 男 and rb1. Every other value, including 0, maps to 女
                        // and rb2.
                        if (info.getGender() == 1) {
                            xinbie = "男";
                            tv_xb.setText("男");
                            rg.check(rb1.getId());
                        } else {
                            xinbie = "女";
                            tv_xb.setText("女");
                            rg.check(rb2.getId());
                        }
                        // The rows get the activity as their click listener only after a
                        // successful load, so a failed load leaves them on the ViewBinder's
                        // listeners.
                        setListener();

                        // Keeps the yyyy-MM-dd prefix, e.g. "1990-03-07 00:00:00" becomes
                        // "1990-03-07". The birthday must be non-null and at least 10 characters
                        // long, or this throws.
                        tv_sr.setText(info.getBirthday().substring(0, 10));
                        sr = info.getBirthday().substring(0, 10);
                        if (sr != null && sr.length() > 0) {
                            // Fixed offsets into yyyy-MM-dd: "1990-03-07" gives mYear 1990, mMonth
                            // 2 and mDay 7.
                            mYear = Integer.parseInt(sr.substring(0, 4));
                            // DatePickerDialog months are zero-based
                            mMonth = Integer.parseInt(sr.substring(5, 7)) - 1;
                            mDay = Integer.parseInt(sr.substring(8, 10));
                        }
                        barthday = info.getBirthday().substring(0, 10);

                        eara = info.getPlaceOfBirth();
                        // For these five region names the displayed text drops 省. eara and
                        // tvNativeplace keep the server text unchanged.
                        if (eara.contains("广西") || eara.contains("新疆") || eara.contains("西藏") || eara.contains("宁夏") || eara.contains("内蒙古")) {
                            tv_dq.setText(eara.replace("省", ""));
                        } else {
                            tv_dq.setText(eara);
                        }


                        tvCalendar.setText(info.getBirthday().substring(0, 10));
                        tvNativeplace.setText(info.getPlaceOfBirth());
                        String legalName = info.getLegalName();
                        // A stored legal name switches both the name and ID rows to their
                        // read-only TextViews.
                        if (legalName != null && !legalName.equals("")) {
                            etRealname.setVisibility(View.GONE);
                            etSfzh.setVisibility(View.GONE);
                            tvRealname.setVisibility(View.VISIBLE);
                            tvSfzh.setVisibility(View.VISIBLE);
                            tvRealname.setText(legalName);
                            // The hidden EditText is filled as well, because save reads etRealname
                            // even while it is hidden. Without this, a save would send an empty
                            // legal name.
                            etRealname.setText(legalName);
                            tvSfzh.setText(info.getIdentNr());
                        } else {
                            tvRealname.setVisibility(View.GONE);
                            etRealname.setVisibility(View.VISIBLE);
                            tvSfzh.setVisibility(View.GONE);
                            etSfzh.setVisibility(View.VISIBLE);
                        }
                        String adresszul = info.getCorpAddress();
                        // Splits the stored address into the region label and the detail field. It
                        // reverses save, which joins the two back together.
                        if (adresszul != null && !adresszul.equals("")) {
                            // Shows the full text, but the branches below overwrite it when the
                            // text also holds 区, 县 or 市.
                            if (adresszul.contains("钓鱼岛") || adresszul.contains("其他")) {
                                tv_adwxsdz.setText(adresszul);
                            }
                            // Splits at the first 区: "A市B区C路" shows "A市B区" as the region and "C路"
                            // as the detail.
                            if (adresszul.contains("区")) {
                                tv_adwxsdz.setText(adresszul.substring(0, adresszul.indexOf("区")) + "区");
                                String substring = adresszul.substring(adresszul.indexOf("区"), adresszul.length());
                                et_detdaddress.setText(substring.substring(1, substring.length()));
                            }else if (adresszul.contains("县")) {
                                tv_adwxsdz.setText(adresszul.substring(0, adresszul.indexOf("县")) + "县");
                                String substring = adresszul.substring(adresszul.indexOf("县"), adresszul.length());
                                et_detdaddress.setText(substring.substring(1, substring.length()));
                            }else if (adresszul.contains("市")&&!adresszul.contains("区")&&!adresszul.contains("区")){
                                String ss1 = adresszul.substring(0, adresszul.indexOf("市")) + "市";
                                String s2 = adresszul.substring(adresszul.indexOf("市")+1, adresszul.length());
                                if (!s2.contains("市")) {
                                    tv_adwxsdz.setText(ss1);
                                    et_detdaddress.setText(s2);
                                } else {
                                    tv_adwxsdz.setText(ss1+s2.substring(0, s2.indexOf("市"))+"市");
                                    String substring = s2.substring(s2.indexOf("市"), s2.length());
                                    et_detdaddress.setText(substring.substring(1, substring.length()));
                                }
                            }
                        }
                        // The ID field is filled from identNrg, which holds info.getIdentNr(); the
                        // read-only tvSfzh above uses the server value.
                        identNrg = info.getIdentNr();
                        etSfzh.setText(identNrg);
                        // These three fields are filled straight from the server. Null values
                        // would simply leave the fields empty.
                        etDwmc.setText(info.getCorp());
                        etXl.setText(info.getEducation());
                        etZw.setText(info.getPost());
                    }
                }
            }

            @Override
            public void onDisNet() {
                ToastUtil.netshow();
            }
        });
    }

    private String sr = "";


    /**
     * 返回日期的时间格式  yyyy-MM-dd
     *
     * @param date
     * @return
     */
    public static String getTime(Date date) {
        // A new formatter on each call, using the default locale.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    /**
     * Listener for the birthday picker that onClick opens.
     */
    private DatePickerDialog.OnDateSetListener onDateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
            // The pick is stored before the server answers, so reopening the picker starts from it
            // even if the update then fails.
            mYear = year;
            mMonth = month;
            mDay = dayOfMonth;
            String s = "";
            // Pads the month and day to two digits: year 1990, month 2, day 7 gives "1990-03-07",
            // matching the server's format.
            if (mMonth + 1 < 10) {
                if (mDay < 10) {
                    s = new StringBuffer().append(mYear).append("-").append("0").append(mMonth + 1).append("-").append("0").append(mDay).toString();
                } else {
                    s = new StringBuffer().append(mYear).append("-").append("0").append(mMonth + 1).append("-").append(mDay).toString();
                }
            } else {
                if (mDay < 10) {
                    s = new StringBuffer().append(mYear).append("-").append(mMonth + 1).append("-").append("0").append(mDay).toString();
                } else {
                    s = new StringBuffer().append(mYear).append("-").append(mMonth + 1).append("-").append(mDay).toString();
                }
            }
            final String days = s;
            JSONObject json = null;
            try {
                json = new JSONObject();
                // Only the birthday key is sent, so this update leaves every other profile field
                // to the server's current values.
                json.put("birthday", s);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The JSON travels as the single form field info, the same shape go uses.
            FormBody formBody = new FormBody.Builder()
                    .add("info", json.toString())
                    .build();
            String shop_url = ServerApi.CUSTOMERURL + "updateCustomerInfo";
            MyOkHttpClient.getInstance().asyncPost(shop_url, formBody, PreferenceUtils.getString("TOKEN"), new MyOkHttpClient.UrlCallBack() {
                @Override
                public void onError(String msg) {
                    ToastUtil.onfaire(msg);
                }

                @Override
                public void onSuccess(String response) {
                    Users users = new Gson().fromJson(response, Users.class);
                    // The summary row and the form date change only when the server confirms with
                    // 200.
                    if (users.getCode() == 200) {
                        // tvCalendar too: save() sends its text.
                        tv_sr.setText(days);
                        tvCalendar.setText(days);
                    } else {
                        ToastUtil.showToast(users.getMsg());
                    }
                }

                @Override
                public void onDisNet() {
                    ToastUtil.netshow();
                }
            });


        }

    };

    /**
     * 点击跳转监听
     */
    private void setListener() {
        // Replaces the ViewBinder's debouncing listeners on these three rows with this activity.
        // The click still lands in onClick.
        rl_username.setOnClickListener(this);
        rl_xb.setOnClickListener(this);
        rl_sr.setOnClickListener(this);
        // rl_dq is not in the @OnClick list, so this is its only click route.
        rl_dq.setOnClickListener(this);
    }

    /**
     * 禁止空格的输入
     */
    private void jzshurukongge() {
        // Each of the seven watchers below removes spaces from its own field as soon as they are
        // typed or pasted.
        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // "ab c" splits into "ab" and "c" and is written back as "abc". Runs of spaces
                // only add empty pieces to the split, which vanish when the pieces are joined.
                if (s.toString().contains(" ")) {
                    String str = s.toString();
                    String[] arr = str.split(" ");
                    String str2 = "";
                    for (int i = 0; i < arr.length; i++) {
                        str2 = str2 + arr[i];
                    }
                    // setText calls onTextChanged again, but the new text has no space, so the
                    // second pass does nothing.
                    etName.setText(str2);
                    // start is where the edit began. For a space typed after "ab", start is 2 and
                    // the cursor returns to just after "ab".
                    etName.setSelection(start);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Same filter for etZw. Each watcher writes back to its own field, which is why there is
        // one per EditText.
        etZw.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().contains(" ")) {
                    String str = s.toString();
                    String[] arr = str.split(" ");
                    String str2 = "";
                    for (int i = 0; i < arr.length; i++) {
                        str2 = str2 + arr[i];
                    }
                    etZw.setText(str2);
                    etZw.setSelection(start);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        etRealname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().contains(" ")) {
                    String str = s.toString();
                    String[] arr = str.split(" ");
                    String str2 = "";
                    for (int i = 0; i < arr.length; i++) {
                        str2 = str2 + arr[i];
                    }
                    etRealname.setText(str2);
                    etRealname.setSelection(start);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        etSfzh.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().contains(" ")) {
                    String str = s.toString();
                    String[] arr = str.split(" ");
                    String str2 = "";
                    for (int i = 0; i < arr.length; i++) {
                        str2 = str2 + arr[i];
                    }
                    etSfzh.setText(str2);
                    etSfzh.setSelection(start);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        etDwmc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().contains(" ")) {
                    String str = s.toString();
                    String[] arr = str.split(" ");
                    String str2 = "";
                    for (int i = 0; i < arr.length; i++) {
                        str2 = str2 + arr[i];
                    }
                    etDwmc.setText(str2);
                    etDwmc.setSelection(start);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        etXl.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().contains(" ")) {
                    String str = s.toString();
                    String[] arr = str.split(" ");
                    String str2 = "";
                    for (int i = 0; i < arr.length; i++) {
                        str2 = str2 + arr[i];
                    }
                    etXl.setText(str2);
                    etXl.setSelection(start);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Same filter for the detail address that save appends to the region label.
        et_detdaddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().contains(" ")) {
                    String str = s.toString();
                    String[] arr = str.split(" ");
                    String str2 = "";
                    for (int i = 0; i < arr.length; i++) {
                        str2 = str2 + arr[i];
                    }
                    et_detdaddress.setText(str2);
                    et_detdaddress.setSelection(start);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // NospeChat adds its own input restriction to the same seven fields, on top of the space
        // watchers.
        NospeChat.setEditTextInhibitInputSpeChat(etZw);
        NospeChat.setEditTextInhibitInputSpeChat(etName);
        NospeChat.setEditTextInhibitInputSpeChat(etRealname);
        NospeChat.setEditTextInhibitInputSpeChat(etSfzh);
        NospeChat.setEditTextInhibitInputSpeChat(etDwmc);
        NospeChat.setEditTextInhibitInputSpeChat(etXl);
        NospeChat.setEditTextInhibitInputSpeChat(et_detdaddress);
    }

    /**
     * Nine ids route here through the ViewBinder. rl_dq arrives only via setListener.
     */
    @OnClick({R.id.ll_tc, R.id.iv_back,  R.id.login_btnLogin, R.id.rl_tx, R.id.rl_sr, R.id.rl_username, R.id.rl_xb, R.id.activity_complete_register, R.id.rl_xgmm})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_tc:
                // Logs out only after the user confirms in exit's dialog.
                exit();
                break;
            case R.id.rl_xgmm:
                startActivity(new Intent(this, UpdatePwdActivity.class));
                break;
            case R.id.activity_complete_register:
                // The root layout's click just closes the soft keyboard.
                InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.login_btnLogin:
                save();
                break;
            case R.id.rl_username:
                Intent intent = new Intent(this, SetUserName.class);
                // Passes the loaded name, which is empty if the load has not succeeded.
                intent.putExtra("name", name);
                startActivity(intent);
                break;
            case R.id.rl_xb:
                Intent intent1 = new Intent(this, SetXinbieActivity.class);
                intent1.putExtra("xinbie", xinbie);
                startActivity(intent1);
                break;
            case R.id.rl_dq:
                Intent intent2 = new Intent(this, SetEaraActivity.class);
                intent2.putExtra("eara", eara);
                startActivity(intent2);
                break;
            case R.id.rl_sr:
                // No birthday yet: the picker opens 25 years before today, keeping today's month
                // and day.
                if (mYear == 0) {
                    Calendar calendar = Calendar.getInstance();
                    mYear = calendar.get(Calendar.YEAR) - 25;
                    mMonth = calendar.get(Calendar.MONTH);
                    mDay = calendar.get(Calendar.DAY_OF_MONTH);
                }
                // DatePickerDialog takes zero-based months, which is the form mMonth is kept in.
                new DatePickerDialog(this,onDateSetListener,mYear,mMonth,mDay).show();
                break;
        }
    }

    /**
     * 刷新数据
     */
    public void fresh() {
        // Re-fetches the profile and refreshes only the name, gender, birthday and birthplace. The
        // legal name, ID, address and job fields are left as they are.
        FormBody formBody = new FormBody.Builder()
                .build();
        String shop_url = ServerApi.CUSTOMERURL + "getCustomerInfo";
        MyOkHttpClient.getInstance().asyncPost(shop_url, formBody, PreferenceUtils.getString("TOKEN"), new MyOkHttpClient.UrlCallBack() {
            @Override
            public void onError(String msg) {
                try {
                    ToastUtil.showToast((new JSONObject(msg)).getString("msg"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onSuccess(String response) {
                CustomerInfo customerInfo = new Gson().fromJson(response, CustomerInfo.class);
                if (customerInfo != null) {
                    if (customerInfo.getCode() == 200) {
                        CustomerInfo.InfoBean info = customerInfo.getInfo();

                        tv_username.setText(info.getName());
                        name = info.getName();
                        // The form's fields too (rg, tvCalendar, tvNativeplace): save() sends them.
                        if (info.getGender() == 1) {
                            xinbie = "男";
                            tv_xb.setText("男");
                            rg.check(rb1.getId());
                        } else {
                            xinbie = "女";
                            tv_xb.setText("女");
                            rg.check(rb2.getId());
                        }

                        // mYear, mMonth, mDay and sr are not updated here, so the picker keeps
                        // opening at the date from onCreate or the last pick.
                        tv_sr.setText(info.getBirthday().substring(0, 10));
                        tvCalendar.setText(info.getBirthday().substring(0, 10));
                        barthday = info.getBirthday().substring(0, 10);

                        eara = info.getPlaceOfBirth();
                        if (eara.contains("广西") || eara.contains("新疆") || eara.contains("西藏") || eara.contains("宁夏") || eara.contains("内蒙古")) {
                            tv_dq.setText(eara.replace("省", ""));
                        } else {
                            tv_dq.setText(eara);
                        }
                        // The form field gets the unstripped eara, while tv_dq shows the display
                        // form.
                        tvNativeplace.setText(eara);

                    }
                }
            }

            @Override
            public void onDisNet() {
                ToastUtil.netshow();
            }
        });
    }

    /**
     * 退出账号
     */
    private void exit() {
        // Asks before logging out. Cancel only closes the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("退出后将无法订餐或购买，确认要退出吗？");
        builder.setTitle("提示");
        builder.setPositiveButton("确认",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        MainActivity.instance.finish();
                        // Writes null to the token, display name, login name and myPlace
                        // preferences. Later requests built with getString("TOKEN") then carry no
                        // stored token.
                        PreferenceUtils.putString("TOKEN",null);
                        PreferenceUtils.putString("NAME",null);
                        PreferenceUtils.putString("LOGINNAME",null);
                        PreferenceUtils.putString("myPlace",null);
                        if (MainActivity.instance != null) {
                            MainActivity.instance.finish();
                        }
                        // After 500 ms the dialog closes, this screen finishes and a new
                        // MainActivity starts.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                dialog.dismiss();
                                MeCenterActivity.this.finish();
                                Intent intent = new Intent(MeCenterActivity.this, MainActivity.class);
                                startActivity(intent);
                            }
                        }, 500);
                    }
                });
        builder.setNegativeButton("取消",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog,int which) {
                        dialog.dismiss();
                    }
                });
        builder.create().show();
    }

    private void save() {
        // Shadows the field name; go sends this form value and stores it as NAME.
        final String name = etName.getText().toString();
        // Any text other than 男 sends gender "2".
        String gender = selectRadioBtn().equals("男") ? "1" : "2";
        String post = etZw.getText().toString();
        // The birthday is read from tvCalendar, not tv_sr. Both the load and the picker keep the
        // two in step.
        final String birthday = tvCalendar.getText().toString();
        final String placeOfBirth = tvNativeplace.getText().toString();
        final String legalName = etRealname.getText().toString();
        final String identNr = etSfzh.getText().toString();

        String address = tv_adwxsdz.getText().toString();
        if (address.contains("市")){
            String substring = address +"市" ;
        }
        // Region label plus detail, the reverse of the split in onCreate. For example, "A市B区" +
        // "C路" gives "A市B区C路".
        final String corpAddress = tv_adwxsdz.getText().toString() + et_detdaddress.getText().toString();
        final String corp = etDwmc.getText().toString();
        final String education = etXl.getText().toString();


        // Name, birthday and birthplace are required. Each missing one stops the save with its own
        // toast, checked in this order.
        if (TextUtils.isEmpty(name)) {
            ToastUtil.showToast("昵称不能为空");
            return;
        }
        if (TextUtils.isEmpty(birthday)) {
            ToastUtil.showToast("生日不能为空");
            return;
        }
        if (TextUtils.isEmpty(placeOfBirth)) {
            ToastUtil.showToast("籍贯不能为空");
            return;
        }


        /**
         * 真实姓名跟身份证号可以为空，但是如果不为空必须要验证是否正确
         */
        if (legalName != null && !legalName.equals("")) {
            // The legal name and ID number must be given together; either one alone is rejected.
            if (identNr == null || identNr.equals("")) {
                ToastUtil.showToast("请输入身份证号码");
                return;
            }
        }
        if (identNr != null && !identNr.equals("")) {
            if (legalName == null || legalName.equals("")) {
                ToastUtil.showToast("请输入真实姓名");
                return;
            }
        }
        if (identNr != null && !identNr.equals("")) {
            // A non-empty ID must also pass MobileUtil.isIdentNr.
            if (!MobileUtil.isIdentNr(identNr)) {
                ToastUtil.showToast("请输入正确的身份证号码");
                return;
            }
        }


        /**
         * 真实姓名只能填一次
         */
        if (identNr != null && !identNr.equals("")) {
            // Asks for confirmation only when the server held no ID (identNrg empty, or null if
            // the load never succeeded), that is, on first entry. Later saves with an ID go
            // straight through.
            if (identNrg == null || identNrg.equals("")) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage("是否确认修改，真实姓名跟身份证号只能修改一次？");
                builder.setTitle("提示");
                builder.setPositiveButton("确认",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                go(name, gender, post, birthday, placeOfBirth, legalName, identNr, corpAddress, corp, education);
                            }
                        });
                builder.setNegativeButton("取消",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                builder.create().show();
            } else {
                go(name, gender, post, birthday, placeOfBirth, legalName, identNr, corpAddress, corp, education);
            }
        } else {
            // No ID was entered, so there is nothing to confirm.
            go(name, gender, post, birthday, placeOfBirth, legalName, identNr, corpAddress, corp, education);
        }
    }

    /**
     * 保存信息
     *
     * @param name         姓名
     * @param gender       性别
     * @param post         职位
     * @param birthday     生日
     * @param placeOfBirth 籍贯
     * @param realname     真实姓名
     * @param SFzh         身份证号
     * @param adddress     工作地址
     * @param dwmc         单位名称
     * @param xl           教育程度
     */
    private void go(String name, String gender, String post, String birthday, String placeOfBirth, String realname, String SFzh, String adddress, String dwmc, String xl) {
        // Packs the ten values into one JSON object under the server's keys and posts it as the
        // form field info with the stored TOKEN.
        JSONObject json = null;
        try {
            json = new JSONObject();
            json.put("name", name);
            json.put("gender", gender);
            json.put("post", post);
            json.put("birthday", birthday);
            json.put("placeOfBirth", placeOfBirth);
            json.put("legalName", realname);
            json.put("identNr", SFzh);
            json.put("corpAddress", adddress);
            json.put("corp", dwmc);
            json.put("education", xl);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        FormBody formBody = new FormBody.Builder()
                .add("info", json.toString())
                .build();
        String shop_url = ServerApi.CUSTOMERURL + "updateCustomerInfo";
        MyOkHttpClient.getInstance().asyncPost(shop_url, formBody, PreferenceUtils.getString("TOKEN"), new MyOkHttpClient.UrlCallBack() {
            @Override
            public void onError(String msg) {

            }

            @Override
            public void onSuccess(String response) {
                Users users = new Gson().fromJson(response, Users.class);
                if (users.getCode() == 200) {
                    ToastUtil.showToast("个人资料修改成功");
                    // Stores the name that was sent as the local NAME preference.
                    PreferenceUtils.putString("NAME",name);
                    /**
                     * 两秒后关闭
                     */
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Finishes 2000 ms after a successful save. With any other code the
                            // screen stays open and shows the server's msg.
                            MeCenterActivity.this.finish();
                        }
                    }, 2000);
                } else {
                    ToastUtil.showToast(users.getMsg());
                }
            }

            @Override
            public void onDisNet() {

            }
        });
    }


    /**
     * The ID value from the last successful onCreate load. save reads null or empty as "first
     * entry" and asks for confirmation.
     */
    private String identNrg;

    /**
     * Returns the label of rg's checked button; save maps it to the gender code.
     */
    private String selectRadioBtn() {
        // 获得选中单选框的id
        int id = rg.getCheckedRadioButtonId();
        // Needs a checked button: with none, getCheckedRadioButtonId returns -1 and no view is
        // found. A successful load always checks one.
        radioButton = (RadioButton) findViewById(id);
        return radioButton.getText().toString();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On each touch-down, a tap outside the focused EditText closes the keyboard before the
        // event is dispatched as usual.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {

                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            // The touch-down still goes through the normal Activity dispatch, so the tapped view
            // receives it.
            return super.dispatchTouchEvent(ev);
        }

        // Every other action takes the same route as Activity's default: the window first, then
        // onTouchEvent if nothing consumed it.
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    public boolean isShouldHideInput(View v, MotionEvent event) {
        // Only a focused EditText can trigger hiding. null or any other view returns false.
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};

            // The field's bounds in window coordinates, compared against the touch point as the
            // activity's window sees it.
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();

            // The bounds are strict: a field at (100, 200) sized 300x50 counts x = 250, y = 220 as
            // inside, but x = 100 on its edge as outside, which hides the keyboard.
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                return false;
            } else {

                return true;
            }
        }
        return false;
    }
}
