package com.eltalio.app.mtakeout.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.eltalio.app.mtakeout.MyApplication;
import com.eltalio.app.mtakeout.model.bean.Base;
import com.eltalio.app.mtakeout.news1.utils.JieXi;

public class ToastUtil {
    /**
     * The handler is bound to the main looper, so a toast posted from any thread is shown on the
     * UI thread.
     */
    private static Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Short toast with the application context. Off the main thread it is posted to the main
     * looper.
     */
    public static void showToast(final String msg) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(MyApplication.getContext(), msg, Toast.LENGTH_SHORT).show();
        } else {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(MyApplication.getContext(), msg, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * 联网失败提示
     */
    public static void netshow() {
        showToast("联网失败，请检查网络");
    }

    /**
     * 请求失败提示: shows the "msg" of a failed server answer (the body handed to onError); a
     * text that carries no msg is shown as it is.
     */
    public static void onfaire(String result) {
        Base base = JieXi.getBase(result);
        // A null Base and a null msg are both allowed here.
        String msg = base == null ? null : base.getMsg();
        // When there is no usable msg, the whole result text is shown, so the user always gets
        // some message.
        showToast(msg == null || msg.isEmpty() ? result : msg);
    }

    /**
     * Short toast with the given context; call on the main thread.
     */
    public static void initToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
