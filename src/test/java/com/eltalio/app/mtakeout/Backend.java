package com.eltalio.app.mtakeout;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.eltalio.app.mtakeout.utils.Md5Utils;

import java.util.concurrent.Callable;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import org.json.JSONObject;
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
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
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
}
