package com.eltalio.app.mtakeout;

import android.Manifest;
import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.eltalio.app.mtakeout.news1.activity.WelcomeActivity;
import com.eltalio.app.mtakeout.news1.fragment.HomeFramentzs;
import com.eltalio.app.mtakeout.ui.activity.FirstLoginActivity;
import com.eltalio.app.mtakeout.ui.activity.LoginActivity;
import com.eltalio.app.mtakeout.ui.activity.MainActivity;
import com.eltalio.app.mtakeout.utils.Md5Utils;
import com.eltalio.app.mtakeout.utils.PreferenceUtils;

import java.io.IOException;
import java.net.ServerSocket;
import java.time.Duration;

import java.util.concurrent.Callable;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import stubs.backend.BackendServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Test helper: the stubs/ backend on a free loopback port, which ServerApi is pointed at. */
final class Backend {
    static BackendServer server;

    static synchronized BackendServer start() {
        if (server == null) {
            server = BackendServer.start(0);
            System.setProperty("server.host", server.baseUrl());
        }
        return server;
    }

    /** Runs the main looper until the condition holds (OkHttp answers arrive through it). */
    static void await(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }

    /** Waits for the next screen that the activity opens (delayed ones included). */
    static Intent opened(Activity activity) throws Exception {
        await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return shadowOf(activity).peekNextStartedActivity() != null;
        });
        return shadowOf(activity).getNextStartedActivity();
    }

    /** A loopback address where nothing listens: a server that cannot be reached. */
    static String unreachable() throws IOException {
        try (ServerSocket closed = new ServerSocket(0)) {
            return "http://127.0.0.1:" + closed.getLocalPort();
        }
    }

    /**
     * The screen as the system brings it back once the app's process was ended in the background:
     * a new one, made from the state that this one saved.
     */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T restored(T activity) {
        Bundle state = new Bundle();
        new Instrumentation().callActivityOnSaveInstanceState(activity, state);
        return (T) Robolectric.buildActivity(activity.getClass(), activity.getIntent()).setup(state).get();
    }

    /**
     * From the program's start on a device whose user has granted the location permission (which
     * MainActivity asks for otherwise): registers the number, opens WelcomeActivity (intro already
     * seen), logs in by password on the app's own login screen, passes the first-login code check
     * and gives the main screen that the app opens.
     */
    static MainActivity loginToMain(String phone, String pwd) throws Exception {
        start();
        register(phone, pwd);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        PreferenceUtils.putString("first", "diyici");
        Intent toLogin = opened(Robolectric.setupActivity(WelcomeActivity.class));
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, toLogin).setup().get();
        ((TextView) login.findViewById(R.id.login_edtId)).setText(phone);
        ((TextView) login.findViewById(R.id.login_edtPwd)).setText(pwd);
        login.findViewById(R.id.login_btnLogin).performClick();
        FirstLoginActivity check = Robolectric.buildActivity(FirstLoginActivity.class, opened(login)).setup().get();
        await(() -> shadowOf(check.findViewById(R.id.login_btnLogin)).getOnClickListener() != null);
        ((TextView) check.findViewById(R.id.login_code)).setText(server.codeFor(phone));
        check.findViewById(R.id.login_btnLogin).performClick();
        return Robolectric.buildActivity(MainActivity.class, opened(check)).setup().get();
    }

    /** Registers a user straight through the server, as the register screen does; gives the token. */
    static String register(String phone, String pwd) throws Exception {
        post("getPhoneCode", new FormBody.Builder().add("mobileNumber", phone).add("veriCodeType", "注册").build());
        post("verifyMobileNumber", new FormBody.Builder().add("mobileNumber", phone).add("veriCodeType", "注册")
                .add("veriCode", server.codeFor(phone)).build());
        String info = "{\"loginName\":\"" + phone + "\",\"pwd\":\"" + Md5Utils.MD51(phone + pwd) + "\",\"area\":1}";
        String answer = post("custRegister", new FormBody.Builder().add("info", info).build());
        assertTrue(answer, answer.contains("\"code\":200"));
        return new JSONObject(answer).getString("token");
    }

    private static String post(String name, FormBody body) throws Exception {
        Request request = new Request.Builder().url(server.baseUrl() + "/openapi/mobile/member/" + name).post(body).build();
        return new OkHttpClient().newCall(request).execute().body().string();
    }

    /** The texts that a screen shows, one a line. */
    static String texts(View view) {
        StringBuilder sb = new StringBuilder();
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            sb.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                sb.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return sb.toString();
    }

    /** The view showing exactly that text, or null. */
    static View withText(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The view of the main screen's shown tab (the tabs already picked stay, hidden). */
    static View shownTab(MainActivity main) {
        ViewGroup tabs = (ViewGroup) main.findViewById(R.id.main_fragment_container);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            if (tabs.getChildAt(i).getVisibility() == View.VISIBLE) {
                return tabs.getChildAt(i);
            }
        }
        return null;
    }

    /**
     * Waits, while the home tab (HomeFramentzs) is shown, for its shop's answer (mobile/home/index,
     * asked on each resume): the answer fills the home's views, which are gone once the home is
     * replaced (the place-mode swap), so a test replaces it only after it.
     */
    static void homeShown(MainActivity main) throws Exception {
        Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.main_fragment_container);
        if (shown instanceof HomeFramentzs) {
            TextView shop = (TextView) shown.getView().findViewById(R.id.tv_name);
            await(() -> shop.getText().length() > 0);
        }
    }
}
