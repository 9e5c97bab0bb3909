/*
 * Drives the account screens under Robolectric against the stub backend that Backend starts once
 * per class: it registers a new number, logs in by password (first through FirstLoginActivity's
 * code check, then straight to MainActivity), checks the refusals, and logs in by phone code.
 * Stored preferences are cleared before each test, and the server's codeFor supplies the codes the
 * app sent. Network answers come back through the main looper, so every wait idles it in a loop.
 * The last cases leave a page before its answer arrives and then let time pass, so that any late
 * callback still acting on the gone page runs inside the test.
 */
package com.eltalio.app.mtakeout;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.eltalio.app.mtakeout.ui.activity.FirstLoginActivity;
import com.eltalio.app.mtakeout.ui.activity.LoginActivity;
import com.eltalio.app.mtakeout.ui.activity.MainActivity;
import com.eltalio.app.mtakeout.ui.activity.RegisterActivity;
import com.eltalio.app.mtakeout.utils.PreferenceUtils;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import stubs.backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The account: register, log in by password (first login checks the phone), log in by phone code. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * Shared by every test here; Backend.start returns the same server on later calls.
     */
    private static BackendServer server;

    @BeforeClass
    public static void backend() {
        // Starting the backend also sets the server.host system property to its base URL, which is
        // where the app's requests go.
        server = Backend.start();
    }

    @Before
    public void clear() {
        // Without this, a token or login name saved by one test would change the screens the next
        // test sees.
        PreferenceUtils.clear(null);
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    /** Waits for the next screen that the activity opens (delayed ones included). */
    private static Intent opened(Activity activity) throws Exception {
        Backend.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return shadowOf(activity).peekNextStartedActivity() != null;
        });
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void awaitToast(String text) throws Exception {
        Backend.await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static LoginActivity loginPage() {
        // Opened with the same "tokengq" extra that every login page in these tests gets.
        return Robolectric.buildActivity(LoginActivity.class, new Intent().putExtra("tokengq", "FirstActivity")).setup().get();
    }

    @Test
    public void newUserRegisters() throws Exception {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class,
                new Intent().putExtra("tokengq", "FirstActivity")).setup().get();
        Spinner companies = (Spinner) register.findViewById(R.id.spinner_company);
        // The company list is filled from a server answer, so the test waits for the adapter
        // before choosing.
        Backend.await(() -> companies.getAdapter() != null);
        companies.setSelection(2);
        // Idling delivers the selection callback before the number is typed; position 2 is what
        // later shows up as area "2".
        shadowOf(Looper.getMainLooper()).idle();
        type(register, R.id.login_edtId, "13600000001");
        Button button = (Button) register.findViewById(R.id.login_btnLogin);
        button.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The same button moves through the steps, and its text tells which step the page has
        // reached.
        Backend.await(() -> button.getText().toString().equals("提交验证码"));

        type(register, R.id.login_code, server.codeFor("13600000001"));
        button.performClick();
        Backend.await(() -> button.getText().toString().equals("完成注册"));
        type(register, R.id.login_edtPwd, "secret1");
        button.performClick();

        assertEquals(MainActivity.class.getName(), opened(register).getComponent().getClassName());
        assertEquals("13600000001", PreferenceUtils.getString("LOGINNAME"));
        assertEquals("2", PreferenceUtils.getString("area"));
        assertTrue(PreferenceUtils.getString("TOKEN").length() > 0);
    }

    @Test
    public void passwordLoginChecksThePhoneTheFirstTime() throws Exception {
        Backend.register("13600000002", "secret2");
        LoginActivity login = loginPage();
        type(login, R.id.login_edtId, "13600000002");
        type(login, R.id.login_edtPwd, "secret2");
        click(login, R.id.login_btnLogin);
        Intent first = opened(login);
        assertEquals(FirstLoginActivity.class.getName(), first.getComponent().getClassName());
        // No token is stored before the phone check passes; the check saves the token it was
        // handed as an extra.
        assertEquals("", PreferenceUtils.getString("TOKEN"));

        FirstLoginActivity check = Robolectric.buildActivity(FirstLoginActivity.class, first).setup().get();
        Backend.await(() -> shadowOf(check.findViewById(R.id.login_btnLogin)).getOnClickListener() != null);
        type(check, R.id.login_code, server.codeFor("13600000002"));
        click(check, R.id.login_btnLogin);
        assertEquals(MainActivity.class.getName(), opened(check).getComponent().getClassName());
        assertEquals(first.getStringExtra("token"), PreferenceUtils.getString("TOKEN"));

        // The phone is known now: the next password login goes straight to the main screen.
        login = loginPage();
        type(login, R.id.login_edtId, "13600000002");
        type(login, R.id.login_edtPwd, "secret2");
        click(login, R.id.login_btnLogin);
        assertEquals(MainActivity.class.getName(), opened(login).getComponent().getClassName());
    }

    @Test
    public void passwordLoginRefusals() throws Exception {
        Backend.register("13600000003", "secret3");
        LoginActivity login = loginPage();
        // With empty fields the toast is there at once, with no wait, so this check is made before
        // any request.
        click(login, R.id.login_btnLogin);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());

        type(login, R.id.login_edtId, "13600000003");
        type(login, R.id.login_edtPwd, "wrong");
        click(login, R.id.login_btnLogin);
        awaitToast("密码错误");

        // The unregistered number is tried with the password field still holding "wrong"; the
        // refusal comes as a dialog, not a toast.
        type(login, R.id.login_edtId, "13600000999");
        click(login, R.id.login_btnLogin);
        Backend.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString().contains("未注册"));
    }

    @Test
    public void phoneCodeLogin() throws Exception {
        Backend.register("13600000004", "secret4");
        LoginActivity login = loginPage();
        click(login, R.id.tv_phone_login);
        shadowOf(Looper.getMainLooper()).idle();
        type(login, R.id.login_edtId, "13600000004");
        click(login, R.id.btn_send);
        // The code field takes focus once the send request has been answered.
        Backend.await(() -> login.findViewById(R.id.login_code).isFocused());

        // Any six digits that differ from the sent code: "111111" when the code happens to be
        // "000000", else "000000".
        type(login, R.id.login_code, "000000".equals(server.codeFor("13600000004")) ? "111111" : "000000");
        click(login, R.id.login_btnLogin);
        // Asserted without waiting, so the wrong code is refused before any request.
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());

        type(login, R.id.login_code, server.codeFor("13600000004"));
        click(login, R.id.login_btnLogin);
        assertEquals(MainActivity.class.getName(), opened(login).getComponent().getClassName());
        assertEquals("13600000004", PreferenceUtils.getString("LOGINNAME"));

        // the page left before the answer for an unregistered number comes: it asks nothing more
        ActivityController<LoginActivity> left = phonePage("13600000998");
        // The click and the teardown run in one block synchronized on the server object, so the
        // page is destroyed before the answer wherever the server's reply takes that same lock.
        synchronized (server) {
            click(left.get(), R.id.btn_send);
            left.pause().stop().destroy();
        }
        settle();

        // the page left before the login's answer comes: it opens nothing more
        ActivityController<LoginActivity> leaving = phonePage("13600000004");
        click(leaving.get(), R.id.btn_send);
        Backend.await(() -> leaving.get().findViewById(R.id.login_code).isFocused());
        type(leaving.get(), R.id.login_code, server.codeFor("13600000004"));
        synchronized (server) {
            click(leaving.get(), R.id.login_btnLogin);
            leaving.pause().stop().destroy();
        }
        settle();
    }

    /** A login page on its phone-code tab, the number typed in. */
    private static ActivityController<LoginActivity> phonePage(String phone) {
        // Returns the controller, not the activity, so a test can pause, stop and destroy the page
        // later.
        ActivityController<LoginActivity> page = Robolectric.buildActivity(LoginActivity.class,
                new Intent().putExtra("tokengq", "FirstActivity")).setup();
        click(page.get(), R.id.tv_phone_login);
        shadowOf(Looper.getMainLooper()).idle();
        type(page.get(), R.id.login_edtId, phone);
        return page;
    }

    /** Gives an answer on its way the time to come, and a second of the clock for what it posts. */
    private static void settle() throws Exception {
        // 25 passes of 20 ms real sleep and 40 ms of looper time: about half a second for the
        // answer to arrive, and 1000 ms of clock for what it posts.
        for (int i = 0; i < 25; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(40));
        }
    }
}
