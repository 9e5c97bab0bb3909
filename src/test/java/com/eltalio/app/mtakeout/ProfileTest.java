/*
 * Tests the profile screens under Robolectric against a stub backend, one fresh member per test.
 * Each test opens a screen with an Intent built the way the app builds it, changes views, lets the
 * main looper run, and waits for screen text or a toast. It then checks the records that `user`
 * and `stored` point at. Those two are fetched once per login and never fetched again, so the
 * assertions depend on them showing the server's later writes. Steps across screens are chained: a
 * tap starts an Intent, `Backend.opened(...)` returns it, and `open` builds the next activity from
 * it.
 */
package com.eltalio.app.mtakeout;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.eltalio.app.mtakeout.ui.activity.LoginActivity;
import com.eltalio.app.mtakeout.ui.activity.MainActivity;
import com.eltalio.app.mtakeout.ui.activity.me.FeedbackActivity;
import com.eltalio.app.mtakeout.ui.activity.me.MeCenterActivity;
import com.eltalio.app.mtakeout.ui.activity.me.SettingActivity;
import com.eltalio.app.mtakeout.ui.activity.me.UpdatePwdActivity;
import com.eltalio.app.mtakeout.ui.activity.me.YSZCActivity;
import com.eltalio.app.mtakeout.ui.activity.me.usermessage.SetEara2Activity;
import com.eltalio.app.mtakeout.ui.activity.me.usermessage.SetEaraActivity;
import com.eltalio.app.mtakeout.ui.activity.me.usermessage.SetUserName;
import com.eltalio.app.mtakeout.ui.activity.me.usermessage.SetXinbieActivity;
import com.eltalio.app.mtakeout.utils.Md5Utils;
import com.eltalio.app.mtakeout.utils.PreferenceUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

import stubs.backend.BackendServer;
import stubs.backend.ProfileEndpoints;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The profile screen and its field screens (name, gender, region, birthday, the form),
 * password change, log out, feedback and settings, each from the main screen after the app's own
 * login. Its screens are opened with the Intents that the me tab (MeFragment1) builds (the tab
 * itself: MeTabTest).
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    /**
     * Static, so it keeps counting across every test in the JVM and each login gets an unused
     * number. For example, 1 formats as "13811000001": "%05d" pads to five digits. Past 99999 the
     * number gets longer than eleven digits.
     */
    private static int nextPhone = 1;

    /**
     * The main screen left by the login. The logout test expects it to be finishing.
     */
    private MainActivity main;
    /**
     * The backend's record of the logged-in member. Tests read name, legalName, loginName and pwd
     * from it after the app has talked to the server.
     */
    private BackendServer.User user;
    /**
     * The backend's profile record for `user`. Birthday, gender, region, ID number, work fields
     * and the feedback list are checked on it.
     */
    private ProfileEndpoints.Profile stored;

    @Before
    public void login() throws Exception {
        PreferenceUtils.clear(null);
        main = Backend.loginToMain(String.format("138110%05d", nextPhone++), "abc123");
        // MEMBER_ID is stored as a decimal string during login. `parseInt` throws if it is
        // missing, and that fails the setup before any test runs.
        user = Backend.server.userById(Integer.parseInt(PreferenceUtils.getString("MEMBER_ID")));
        stored = ProfileEndpoints.of(Backend.server).profile(user.id);
    }

    /**
     * Casts to TextView, so it also reads EditText fields such as et_name, because EditText
     * extends TextView.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Replaces the whole text in one call. Tests use it both to fill in fields and to empty them,
     * as with et_realname.
     */
    private static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    /** A tap; then the main looper runs what the tap posted (ButterKnife's debounced listeners
     *  take taps again only after that). */
    private static void click(View v) {
        v.performClick();
        // `idle()` runs only tasks already due. Work the app delays, such as finishing a screen,
        // needs `idleFor` with enough time, as the tests do.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void awaitToast(String text) throws Exception {
        // Compares only with the latest toast, so it also passes if a toast with the same text was
        // already showing before the action.
        Backend.await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        // `setup()` takes the activity through create, start and resume and makes it visible, so
        // its views and click listeners exist on return.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The profile screen, opened as the me tab's header does, once its data has come. */
    private MeCenterActivity profile() throws Exception {
        MeCenterActivity me = open(MeCenterActivity.class, new Intent(main, MeCenterActivity.class));
        // The name showing up is taken as the sign that the profile answer has arrived and every
        // field has been filled.
        Backend.await(() -> text(me, R.id.tv_username).equals(user.name));
        return me;
    }

    /**
     * Month is zero-based, as in DatePickerDialog: (1990, 4, 17) shows as 1990-05-17 and (2001,
     * 11, 3) as 2001-12-03.
     */
    private static void pickDate(Activity a, int year, int month, int day) {
        click(a.findViewById(R.id.rl_sr));
        // The row's click is expected to have shown a DatePickerDialog as the latest dialog; the
        // cast fails otherwise.
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(year, month, day);
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    private static void tapItem(ListView list, int position) {
        // Builds a fresh row view from the adapter and passes the position as both position and
        // id. This works whether or not the list has laid out its children.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    /** Picks 广东省 深圳市 as the region (the form needs one). MeCenterActivity hides the region row
     *  but gives it its click listener; the tap goes to that listener. */
    private void region(MeCenterActivity me) throws Exception {
        click(me.findViewById(R.id.rl_dq));
        // The province screen is opened from the Intent the region row started. The city screen is
        // opened in turn from the Intent the province screen started.
        SetEaraActivity provinces = open(SetEaraActivity.class, Backend.opened(me));
        tapItem((ListView) provinces.findViewById(R.id.lv_shen), 2);
        SetEara2Activity cities = open(SetEara2Activity.class, Backend.opened(provinces));
        tapItem((ListView) cities.findViewById(R.id.lv_shi), 1);
        Backend.await(() -> text(me, R.id.tv_dq).equals("广东省深圳市"));
    }

    @Test
    public void birthdayIsPickedStoredAndShown() throws Exception {
        // A new member starts as 女 with birthday 1990-01-01.
        MeCenterActivity me = profile();
        assertEquals("女", text(me, R.id.tv_xb));
        assertEquals("1990-01-01", text(me, R.id.tv_sr));

        pickDate(me, 1990, 4, 17);
        Backend.await(() -> text(me, R.id.tv_sr).equals("1990-05-17"));
        // The server keeps the date with a midnight time, while the screen shows only the day.
        assertEquals("1990-05-17 00:00:00", stored.birthday);

        pickDate(me, 2001, 11, 3);
        Backend.await(() -> text(me, R.id.tv_sr).equals("2001-12-03"));
        assertEquals("2001-12-03 00:00:00", stored.birthday);

        // a day to come: the server refuses it and the app shows why
        pickDate(me, 2999, 0, 1);
        awaitToast("生日不正确");
        // After the refusal, both the screen and the server keep the last accepted date.
        assertEquals("2001-12-03", text(me, R.id.tv_sr));
        assertEquals("2001-12-03 00:00:00", stored.birthday);
    }

    @Test
    public void nameIsChangedOnItsOwnScreen() throws Exception {
        MeCenterActivity me = profile();
        click(me.findViewById(R.id.rl_username));
        SetUserName screen = open(SetUserName.class, Backend.opened(me));
        // The field starts with the login name, and save stays disabled while the text is
        // unchanged.
        assertEquals(user.loginName, text(screen, R.id.et_name));
        View save = screen.findViewById(R.id.login_btnLogin);
        assertFalse(save.isEnabled());

        type(screen, R.id.et_name, "");
        assertFalse(save.isEnabled());
        // Twenty-one characters leave save disabled, as does the empty text above.
        type(screen, R.id.et_name, "一二三四五六七八九十一二三四五六七八九十一");
        assertFalse(save.isEnabled());

        type(screen, R.id.et_name, "张小食");
        click(save);
        Backend.await(() -> text(me, R.id.tv_username).equals("张小食"));
        assertEquals("张小食", user.name);
        // Saving updates the backend user and the saved NAME preference as well as the profile
        // screen.
        assertEquals("张小食", PreferenceUtils.getString("NAME"));
        // The name screen finishes on a delay; 600 ms of looper time is given before checking.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertTrue(screen.isFinishing());

        click(me.findViewById(R.id.rl_username));
        SetUserName again = open(SetUserName.class, Backend.opened(me));
        // Reopening fills the field from the new name, not from the login name.
        assertEquals("张小食", text(again, R.id.et_name));
        type(again, R.id.et_name, "李大厨");
        click(again.findViewById(R.id.login_btnLogin));
        Backend.await(() -> text(me, R.id.tv_username).equals("李大厨"));
        assertEquals("李大厨", user.name);
    }

    @Test
    public void genderIsChosenOnItsOwnScreen() throws Exception {
        MeCenterActivity me = profile();
        click(me.findViewById(R.id.rl_xb));
        SetXinbieActivity screen = open(SetXinbieActivity.class, Backend.opened(me));
        // The marks show the current gender, 女, as stored value 2; 男 is stored as 1.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.iv_nv).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.iv_nan).getVisibility());

        click(screen.findViewById(R.id.rl_nan));
        Backend.await(() -> text(me, R.id.tv_xb).equals("男"));
        assertEquals(1, stored.gender);
        // The gender screen closes by itself within 100 ms of looper time after a choice.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(screen.isFinishing());

        click(me.findViewById(R.id.rl_xb));
        SetXinbieActivity again = open(SetXinbieActivity.class, Backend.opened(me));
        assertEquals(View.VISIBLE, again.findViewById(R.id.iv_nan).getVisibility());
        click(again.findViewById(R.id.rl_nv));
        Backend.await(() -> text(me, R.id.tv_xb).equals("女"));
        assertEquals(2, stored.gender);
    }

    @Test
    public void regionIsPickedFromTheProvinceList() throws Exception {
        MeCenterActivity me = profile();
        click(me.findViewById(R.id.rl_dq));
        SetEaraActivity provinces = open(SetEaraActivity.class, Backend.opened(me));
        ListView list = (ListView) provinces.findViewById(R.id.lv_shen);
        // Six provinces, with 广东省 at position 2; rl_yixuan stays hidden until a region has been
        // chosen.
        assertEquals(6, list.getAdapter().getCount());
        assertEquals("广东省", list.getAdapter().getItem(2));
        assertEquals(View.GONE, provinces.findViewById(R.id.rl_yixuan).getVisibility());
        tapItem(list, 2);
        SetEara2Activity cities = open(SetEara2Activity.class, Backend.opened(provinces));
        ListView cityList = (ListView) cities.findViewById(R.id.lv_shi);
        // 广东省 has three cities, and position 1 gives 深圳市.
        assertEquals(3, cityList.getAdapter().getCount());
        tapItem(cityList, 1);
        Backend.await(() -> text(me, R.id.tv_dq).equals("广东省深圳市"));
        assertEquals("广东省深圳市", stored.placeOfBirth);
        // Choosing a city finishes the province screen as well, not only the city screen.
        assertTrue(provinces.isFinishing());

        // 广西 is stored with 省 added and shown without it
        click(me.findViewById(R.id.rl_dq));
        SetEaraActivity again = open(SetEaraActivity.class, Backend.opened(me));
        // On the second opening, tv_yixuan shows the region chosen before.
        assertEquals("广东省", text(again, R.id.tv_yixuan));
        tapItem((ListView) again.findViewById(R.id.lv_shen), 4);
        Intent toCities = Backend.opened(again);
        // Position 4 (广西) passes "fou" in the "xianshi" extra to the city screen.
        assertEquals("fou", toCities.getStringExtra("xianshi"));
        SetEara2Activity guangxi = open(SetEara2Activity.class, toCities);
        assertEquals("南宁市", ((ListView) guangxi.findViewById(R.id.lv_shi)).getAdapter().getItem(0));
        tapItem((ListView) guangxi.findViewById(R.id.lv_shi), 0);
        Backend.await(() -> text(me, R.id.tv_dq).equals("广西南宁市"));
        // Screen and server differ here: the screen shows 广西南宁市, the server keeps 广西省南宁市.
        assertEquals("广西省南宁市", stored.placeOfBirth);
    }

    @Test
    public void profileFormIsSavedAsAWhole() throws Exception {
        MeCenterActivity me = profile();
        // what the field screens change stays when the form is saved afterwards
        region(me);
        click(me.findViewById(R.id.rl_xb));
        click(open(SetXinbieActivity.class, Backend.opened(me)).findViewById(R.id.rl_nan));
        Backend.await(() -> text(me, R.id.tv_xb).equals("男"));
        pickDate(me, 1988, 7, 8);
        Backend.await(() -> text(me, R.id.tv_sr).equals("1988-08-08"));

        // These fields are typed directly into the profile screen and sent together by its save
        // button.
        type(me, R.id.et_name, "小王");
        type(me, R.id.et_realname, "王小明");
        type(me, R.id.et_sfzh, "440305199005171230");
        type(me, R.id.et_detdaddress, "科技园南路8号");
        type(me, R.id.et_dwmc, "深圳食堂");
        type(me, R.id.et_xl, "本科");
        type(me, R.id.et_zw, "厨师长");
        click(me.findViewById(R.id.login_btnLogin));
        // real name and ID number can be given once: the app asks first
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        awaitToast("个人资料修改成功");
        assertEquals("小王", user.name);
        assertEquals("王小明", user.legalName);
        assertEquals("440305199005171230", stored.identNr);
        assertEquals(1, stored.gender);
        assertEquals("1988-08-08 00:00:00", stored.birthday);
        assertEquals("广东省深圳市", stored.placeOfBirth);
        assertEquals("科技园南路8号", stored.corpAddress);
        assertEquals("深圳食堂", stored.corp);
        assertEquals("本科", stored.education);
        assertEquals("厨师长", stored.post);
        assertEquals("小王", PreferenceUtils.getString("NAME"));
        // The profile screen closes by itself after the success toast; 2100 ms of looper time is
        // given first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertTrue(me.isFinishing());

        // A new profile screen reads everything back from the server. Real name and ID are then
        // shown read-only, in tv_realname and tv_sfzh, and et_realname is hidden.
        MeCenterActivity shown = profile();
        Backend.await(() -> text(shown, R.id.et_zw).equals("厨师长"));
        assertEquals("王小明", text(shown, R.id.tv_realname));
        assertEquals("440305199005171230", text(shown, R.id.tv_sfzh));
        // Once a real name is stored, et_realname is gone and cannot be edited again.
        assertEquals(View.GONE, shown.findViewById(R.id.et_realname).getVisibility());
        assertEquals("深圳食堂", text(shown, R.id.et_dwmc));
        assertEquals("本科", text(shown, R.id.et_xl));
        assertEquals("男", text(shown, R.id.tv_xb));
    }

    @Test
    public void profileFormChecksShowTheAppsMessages() throws Exception {
        // A region is stored first through one profile screen. The form is then checked on a
        // second screen that loads it, so the checks reach the name and ID rules.
        region(profile());
        MeCenterActivity me = profile();
        Backend.await(() -> text(me, R.id.tv_nativeplace).equals("广东省深圳市"));
        View save = me.findViewById(R.id.login_btnLogin);

        // The checks run on the device and show their toast right after the tap, so no waiting is
        // needed.
        click(save);
        assertEquals("昵称不能为空", ShadowToast.getTextOfLatestToast());

        type(me, R.id.et_name, "小王");
        type(me, R.id.et_realname, "王小明");
        click(save);
        // A real name without an ID number is refused, and so is an ID number without a real name.
        assertEquals("请输入身份证号码", ShadowToast.getTextOfLatestToast());

        type(me, R.id.et_realname, "");
        type(me, R.id.et_sfzh, "440305199005171230");
        click(save);
        assertEquals("请输入真实姓名", ShadowToast.getTextOfLatestToast());

        // last digit off: the check digit doesn't match
        type(me, R.id.et_realname, "王小明");
        type(me, R.id.et_sfzh, "440305199005171231");
        click(save);
        assertEquals("请输入正确的身份证号码", ShadowToast.getTextOfLatestToast());
        // Sixteen digits are refused with the same message as a wrong check digit.
        type(me, R.id.et_sfzh, "4403051990051712");
        click(save);
        assertEquals("请输入正确的身份证号码", ShadowToast.getTextOfLatestToast());

        // Nothing was sent: the name is still the login name, and the real name and ID number are
        // still empty.
        assertEquals(user.loginName, user.name);
        assertEquals("", user.legalName);
        assertEquals("", stored.identNr);
    }

    @Test
    public void passwordChangeRefusesTheOldOneAtLogin() throws Exception {
        MeCenterActivity me = profile();
        click(me.findViewById(R.id.rl_xgmm));
        UpdatePwdActivity screen = open(UpdatePwdActivity.class, Backend.opened(me));
        View submit = screen.findViewById(R.id.login_btnLogin);

        type(screen, R.id.et_old_pwd, "abc123");
        type(screen, R.id.et_new_pwd, "new456");
        type(screen, R.id.et_new_pwd2, "new457");
        // Differing new passwords are refused before any request is made, so the toast is already
        // there.
        click(submit);
        assertEquals("两次输入的新密码不一致", ShadowToast.getTextOfLatestToast());

        type(screen, R.id.et_old_pwd, "wrong1");
        type(screen, R.id.et_new_pwd2, "new456");
        click(submit);
        awaitToast("原密码错误");
        // The server keeps MD51 of the login name followed by the password. The wrong old password
        // has left it unchanged.
        assertEquals(Md5Utils.MD51(user.loginName + "abc123"), user.pwd);

        type(screen, R.id.et_old_pwd, "abc123");
        click(submit);
        awaitToast("密码修改成功");
        assertEquals(Md5Utils.MD51(user.loginName + "new456"), user.pwd);
        // The password screen finishes after a successful change.
        assertTrue(screen.isFinishing());

        // Opens the login screen with a "tokengq" extra.
        LoginActivity login = open(LoginActivity.class, new Intent().putExtra("tokengq", "tokengq"));
        type(login, R.id.login_edtId, user.loginName);
        type(login, R.id.login_edtPwd, "abc123");
        click(login.findViewById(R.id.login_btnLogin));
        awaitToast("密码错误");
        // TOKEN is emptied so the wait below ends only when the new login stores a token.
        PreferenceUtils.putString("TOKEN", "");
        type(login, R.id.login_edtPwd, "new456");
        click(login.findViewById(R.id.login_btnLogin));
        Backend.await(() -> !PreferenceUtils.getString("TOKEN").equals(""));
    }

    @Test
    public void logoutClearsTheLoginAndStartsTheMainScreenAgain() throws Exception {
        MeCenterActivity me = profile();
        click(me.findViewById(R.id.ll_tc));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Confirming the dialog finishes the main screen and empties the saved login values,
        // including myPlace.
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(main.isFinishing());
        assertEquals("", PreferenceUtils.getString("TOKEN"));
        assertEquals("", PreferenceUtils.getString("NAME"));
        assertEquals("", PreferenceUtils.getString("LOGINNAME"));
        assertEquals("", PreferenceUtils.getString("myPlace"));
        // The next started screen is MainActivity, and the profile screen finishes as well.
        Intent next = Backend.opened(me);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(me.isFinishing());
    }

    @Test
    public void feedbackShowsTheQuestionsAndSendsTheText() throws Exception {
        FeedbackActivity screen = open(FeedbackActivity.class, new Intent(main, FeedbackActivity.class));
        ListView questions = (ListView) screen.findViewById(R.id.lv_quest);
        // The questions arrive asynchronously. The adapter is set only once they have come, so its
        // presence is the signal.
        Backend.await(() -> questions.getAdapter() != null);
        assertTrue(questions.getAdapter().getCount() >= 2);
        View row = questions.getAdapter().getView(1, null, questions);
        // Each row is numbered; the second row starts with "2.".
        assertTrue(((TextView) row.findViewById(R.id.tv_quest)).getText().toString().startsWith("2."));

        click(screen.findViewById(R.id.login_btnLogin));
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        // An empty text is refused on the device, and the server's feedback list stays empty.
        assertTrue(stored.feedback.isEmpty());

        type(screen, R.id.et_content, "希望增加素菜");
        click(screen.findViewById(R.id.login_btnLogin));
        awaitToast("感谢您的反馈");
        // Exactly one entry is stored, holding the typed text.
        assertEquals("[希望增加素菜]", stored.feedback.toString());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void settingsClearTheSavedServerAnswers() throws Exception {
        // Opening the profile once makes the app save the customer-info answer. The settings
        // screen then finds it in the external cache directory.
        profile();
        SettingActivity settings = open(SettingActivity.class, new Intent(main, SettingActivity.class));
        File saved = new File(settings.getExternalCacheDir(), "getCustomerInfo");
        assertTrue(saved.exists());
        // The cache size label is nonzero while the file exists.
        assertFalse(text(settings, R.id.tv_cache).equals("0.0KB"));

        click(settings.findViewById(R.id.rl_cache));
        assertEquals("缓存已清除", ShadowToast.getTextOfLatestToast());
        assertFalse(saved.exists());
        // Clearing deletes the file and resets the label to 0.0KB.
        assertEquals("0.0KB", text(settings, R.id.tv_cache));
    }

    @Test
    public void privacyPageOpensFromTheMeTab() throws Exception {
        // A "type" of "4" makes the page show 隐私政策 as both title and content.
        YSZCActivity page = open(YSZCActivity.class, new Intent(main, YSZCActivity.class).putExtra("type", "4"));
        assertEquals("隐私政策", text(page, R.id.tv_title));
        assertEquals("隐私政策", text(page, R.id.tv_content));
        click(page.findViewById(R.id.iv_back));
        assertTrue(page.isFinishing());
    }
}
