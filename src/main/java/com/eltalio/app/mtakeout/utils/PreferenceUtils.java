/*
 * Static helpers over a single SharedPreferences file named "config", opened once in private mode
 * when the class loads. Every put commits synchronously. Getters without a default fall back to
 * false, "" or -1. The key constants name entries used elsewhere; for example, TOKEN, NAME and
 * LOGINNAME are cleared on a code-500 response in MyOkHttpClient.
 */
package com.eltalio.app.mtakeout.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.eltalio.app.mtakeout.MyApplication;

public class PreferenceUtils {
    /**
     * Resolved during class initialization, so MyApplication.getContext() must already return a
     * context before any of these methods is first used.
     */
    private static SharedPreferences sp = MyApplication.getContext()
            .getSharedPreferences("config", Context.MODE_PRIVATE);

    public static void putBoolean(String key, boolean value) { // 添加
        // commit writes to disk on the calling thread before returning, and its success flag is
        // ignored.
        sp.edit().putBoolean(key, value).commit();
    }

    public static boolean getBoolean(String key, boolean defValue) { // 获取
        return sp.getBoolean(key, defValue);
    }

    public static boolean getBoolean(String key) { // 获取
        return getBoolean(key, false);
    }

    /**
     * Per the SharedPreferences contract, passing a null value removes the key, after which
     * getString(key) returns "".
     */
    public static void putString(String key, String value) { // 添加
        sp.edit().putString(key, value).commit();
    }

    public static String getString(String key, String defValue) { // 获取
        return sp.getString(key, defValue);
    }

    public static String getString(String key) { // 获取
        return getString(key, "");
    }

    public static void putInt(String key, int value) { // 添加
        sp.edit().putInt(key, value).commit();
    }

    /**
     * Reads from the same shared sp as every other getter, regardless of the Context passed in.
     */
    public static int getInt(Context context, String key, int defValue) { // 获取
        return sp.getInt(key, defValue);
    }

    public static int getInt(Context context, String key) { // 获取
        return getInt(context, key, -1);
    }

    /**
     * Removes every key in "config", including the token and the saved place data.
     */
    public static void clear(Context context) {
        // 事务
        sp.edit().clear().commit();
    }

    /**
     * Key names shared by callers, so reads and writes of the same entry agree.
     */
    public static final String TOKEN="TOKEN";
    public static final String NAME="NAME";
    public static final String LOGINNAME="LOGINNAME";
    public static final String IP ="ip";
    public static final String PORT ="port";
    public static final String MEMBER_ID ="MEMBER_ID";

    public static final String LONGITUDE ="LONGITUDE";
    public static final String LATITUDE ="LATITUDE";
    public static final String PLACENAME="PLACENAME";
    public static final String PLACELOGO="PLACELOGO";
    public static final String PLACEADDRESS="PLACEADDRESS";
}
