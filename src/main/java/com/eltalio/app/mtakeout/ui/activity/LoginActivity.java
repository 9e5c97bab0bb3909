/*
 * onCreate builds both login fragments once, passes them the tokengq extra when it is present, and
 * shows one of them in login_container. The two tab labels then switch between the fragments
 * through show(), which replaces the container and marks the matching label selected, so the tab
 * state follows the fragment on screen. The back button finishes the screen and the menu button
 * opens RegisterActivity.
 */
package com.eltalio.app.mtakeout.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.eltalio.app.mtakeout.R;
import com.eltalio.app.mtakeout.ui.base.BaseActivity;
import com.eltalio.app.mtakeout.ui.fragment.AccountLoginFragment;
import com.eltalio.app.mtakeout.ui.fragment.PhoneLoginFragment;
import com.eltalio.app.mtakeout.utils.PreferenceUtils;

/**
 * 登录: hosts the password login and the phone-code login, one tab each. The extra "tokengq"
 * (who opened it) is handed to both fragments.
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Set in onCreate to the newest instance, so other code can reach this screen through a static
     * field.
     */
    public static LoginActivity instance;
    private AccountLoginFragment accountLoginFragment;
    private PhoneLoginFragment phoneLoginFragment;
    private TextView tvAccountLogin, tvPhoneLogin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        instance = this;
        ((TextView) findViewById(R.id.tv_title)).setText("登录");
        tvAccountLogin = (TextView) findViewById(R.id.tv_account_login);
        tvPhoneLogin = (TextView) findViewById(R.id.tv_phone_login);
        tvAccountLogin.setOnClickListener(this);
        tvPhoneLogin.setOnClickListener(this);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.tv_menu).setOnClickListener(this);

        accountLoginFragment = new AccountLoginFragment();
        phoneLoginFragment = new PhoneLoginFragment();
        // Without the extra, setTokengq is not called and both fragments keep their own default
        // for it.
        String tokengq = getIntent().getStringExtra("tokengq");
        if (tokengq != null) {
            accountLoginFragment.setTokengq(tokengq);
            phoneLoginFragment.setTokengq(tokengq);
        }
        // RegisterActivity leaves "logindtId" for a number that is already registered: the phone
        // login then sends its code at once.
        String logindtId = PreferenceUtils.getString("logindtId");
        // A stored number longer than five characters opens the phone tab. A null value, an empty
        // one, or one of up to five characters opens the password tab.
        show(logindtId != null && logindtId.length() > 5 ? phoneLoginFragment : accountLoginFragment);
    }

    private void show(Fragment fragment) {
        // replace drops the other fragment's view on each switch. The same two fragment objects
        // are reused, though, so their fields carry over between switches.
        getSupportFragmentManager().beginTransaction().replace(R.id.login_container, fragment).commit();
        // Both labels are compared by identity against the two fields, so exactly one label is
        // selected.
        tvAccountLogin.setSelected(fragment == accountLoginFragment);
        tvPhoneLogin.setSelected(fragment == phoneLoginFragment);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_account_login:
                show(accountLoginFragment);
                break;
            case R.id.tv_phone_login:
                show(phoneLoginFragment);
                break;
            case R.id.tv_menu:
                startActivity(new Intent(this, RegisterActivity.class));
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
