/*
 * Each test logs in a new phone number through Backend.loginToMain, then taps the me tab and reads
 * its views once the balance text has been filled. The first test checks the total and per-account
 * amounts and that two rows open their screens. The second changes the server's copy of the user,
 * logs in again through LoginActivity, and builds the main screen from the Intent that login
 * starts, so the me tab reflects the second login.
 */
package com.eltalio.app.mtakeout;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.eltalio.app.mtakeout.ui.activity.LoginActivity;
import com.eltalio.app.mtakeout.ui.activity.MainActivity;
import com.eltalio.app.mtakeout.ui.activity.me.AccountRechargeActivity;
import com.eltalio.app.mtakeout.ui.activity.me.ManageAddressActivity;
import com.eltalio.app.mtakeout.utils.PreferenceUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** The me tab (MeFragment1), the main screen's third tab, after the app's own login. */
@RunWith(RobolectricTestRunner.class)
public class MeTabTest {
    /**
     * Shared by all tests of the class and advanced once per login, so each test registers its own
     * number.
     */
    private static int nextPhone = 1;

    private String phone;
    private MainActivity main;

    @Before
    public void login() throws Exception {
        PreferenceUtils.clear(null);
        // %06d zero-pads the counter, so the first test logs in as 13815000001 and the second as
        // 13815000002.
        phone = String.format("13815%06d", nextPhone++);
        main = Backend.loginToMain(phone, "abc123");
    }

    private static String text(View tab, int id) {
        return ((TextView) tab.findViewById(id)).getText().toString();
    }

    /** Taps the me tab; gives the tab once the server's balance has come. */
    private static View meTab(MainActivity main) throws Exception {
        main.findViewById(R.id.rb_me).performClick();
        View tab = Backend.shownTab(main);
        // The null check comes first so that text() is never called on a missing view while the
        // tab is still being built.
        Backend.await(() -> tab.findViewById(R.id.tv_price) != null && !text(tab, R.id.tv_price).isEmpty());
        return tab;
    }

    /** Seed accounts: 主账户 5000, 公司配餐补贴 20000, 赠送 1000 (fen). */
    @Test
    public void showsTheBalanceAndAccountsAndOpensItsRows() throws Exception {
        View tab = meTab(main);
        // The sum of the seed accounts: 5000 + 20000 + 1000 = 26000 fen, shown as 260.00.
        assertEquals("260.00", text(tab, R.id.tv_price));
        // Polled rather than read at once, because this field can be filled after tv_price; 5000
        // fen shows as 50.00元.
        Backend.await(() -> text(tab, R.id.tv_cz).equals("50.00元"));
        assertEquals("200.00元", text(tab, R.id.tv_bt));
        assertEquals("10.00元", text(tab, R.id.tv_zs));
        assertEquals(phone, text(tab, R.id.textView2));
        assertEquals(View.VISIBLE, tab.findViewById(R.id.rl_cz).getVisibility());
        assertEquals(View.VISIBLE, tab.findViewById(R.id.rl_zz).getVisibility());

        tab.findViewById(R.id.rl_cz).performClick();
        assertEquals(AccountRechargeActivity.class.getName(), Backend.opened(main).getComponent().getClassName());
        tab.findViewById(R.id.rl_dz).performClick();
        assertEquals(ManageAddressActivity.class.getName(), Backend.opened(main).getComponent().getClassName());
    }

    /** The login keeps the user's company as myPlace; the members of company 2 can't recharge or transfer. */
    @Test
    public void company2HasNoRechargeOrTransfer() throws Exception {
        // The MEMBER_ID stored by the first login is the server's user id; the company is changed
        // before logging in again, so the second login carries it.
        Backend.server.userById(Integer.parseInt(PreferenceUtils.getString("MEMBER_ID"))).company = "2";
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((TextView) login.findViewById(R.id.login_edtId)).setText(phone);
        ((TextView) login.findViewById(R.id.login_edtPwd)).setText("abc123");
        login.findViewById(R.id.login_btnLogin).performClick();
        Intent again = Backend.opened(login);
        // Building MainActivity from the Intent that the login started keeps that Intent's extras
        // for the new screen.
        View tab = meTab(Robolectric.buildActivity(MainActivity.class, again).setup().get());
        assertEquals("2", PreferenceUtils.getString("myPlace"));
        assertEquals(View.GONE, tab.findViewById(R.id.rl_cz).getVisibility());
        assertEquals(View.GONE, tab.findViewById(R.id.rl_zz).getVisibility());
        assertEquals(View.GONE, tab.findViewById(R.id.rl_second).getVisibility());
    }
}
