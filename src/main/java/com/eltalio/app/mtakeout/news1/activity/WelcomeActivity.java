/*
 * Shows a full-screen portrait splash, records the device position, then after a delay routes the
 * user. A first-run flag in preferences sends a new user to FirstActivity; otherwise a stored
 * token is checked with the server's isLogin endpoint, and the reply code chooses MainActivity or
 * LoginActivity. Every route that opens a screen also finishes this one, so back does not return
 * to the splash.
 */
package com.eltalio.app.mtakeout.news1.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;

import com.eltalio.app.mtakeout.R;
import com.eltalio.app.mtakeout.model.net.ServerApi;
import com.eltalio.app.mtakeout.ui.activity.LoginActivity;
import com.eltalio.app.mtakeout.ui.activity.MainActivity;
import com.eltalio.app.mtakeout.utils.MyOkHttpClient;
import com.eltalio.app.mtakeout.utils.PreferenceUtils;
import com.eltalio.app.mtakeout.utils.ToastUtil;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.Request;

import org.json.JSONObject;

public class WelcomeActivity extends AppCompatActivity{
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_welcome);
        LinearLayout root= (LinearLayout) findViewById(R.id.activity_welcome);
        // SYSTEM_UI_FLAG_FULLSCREEN hides the status bar while this view is shown.
        root.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        // Runs synchronously at startup, whichever screen follows.
        storePosition(this);

        // The token is read once here, before the delay; the request below reads TOKEN again when
        // it is sent.
        final String token=PreferenceUtils.getString("TOKEN");
        // The splash shows for three seconds, then the next screen opens.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                String first = PreferenceUtils.getString("first");
                 // A null or an empty flag both count as a first launch; writing a non-empty value
                 // makes later launches skip FirstActivity.
                 if (first == null) {
                    //第一次进入
                    Intent intent = new Intent(WelcomeActivity.this, FirstActivity.class);
                    PreferenceUtils.putString("first", "diyici");
                    startActivity(intent);
                    finish();
                } else if (first.equals("")) {
                    //第一次进入
                    Intent intent = new Intent(WelcomeActivity.this, FirstActivity.class);
                    PreferenceUtils.putString("first", "diyici");
                    startActivity(intent);
                    finish();
                } else {
                    // With a stored token the server confirms the login; without one, or when the
                    // server cannot be reached, the user goes to login.
                    if (token != null && !token.equals("")) {

                        // isLogin takes an empty form body; the only input is the token passed to
                        // asyncPost.
                        FormBody body = new FormBody.Builder().build();
                        String url = ServerApi.BASEURL + "mobile/home/isLogin";
                        MyOkHttpClient.getInstance().asyncPost(url,body,PreferenceUtils.getString("TOKEN"),new MyOkHttpClient.HttpCallBack() {
                            @Override
                            public void onError(Request request, IOException e) {
                                // A failed request is handled like a missing login: the user goes
                                // to LoginActivity.
                                ToastUtil.netshow();
                                startActivity(new Intent(WelcomeActivity.this, LoginActivity.class));
                                finish();
                            }

                            @Override
                            public void onSuccess(Request request, String json) {
                                try {
                                    JSONObject object=new JSONObject(json);
                                    int code=object.getInt("code");
                                    // 200 opens MainActivity; -100 opens LoginActivity; any other
                                    // code only shows the server's msg and leaves the splash open.
                                    if (code==200){
                                        Intent intent = new Intent(WelcomeActivity.this, MainActivity.class);
                                        WelcomeActivity.this.startActivity(intent);
                                        WelcomeActivity.this.finish();
                                    }else if(code==-100){
                                        Intent intent = new Intent(WelcomeActivity.this, LoginActivity.class);
                                        WelcomeActivity.this.startActivity(intent);
                                        WelcomeActivity.this.finish();
                                    }else{
                                        ToastUtil.showToast(object.getString("msg"));
                                    }
                                }catch (Exception e){
                                    // Any exception while parsing the reply or starting the next
                                    // screen shows a generic error toast and leaves the splash
                                    // open.
                                    ToastUtil.showToast("系统发生异常！");
                                }
                            }
                        });
                    } else {
                        startActivity(new Intent(WelcomeActivity.this, LoginActivity.class));
                        finish();
                    }
                }
            }
        }, 3000);
    }

    /**
     * Stores the device's last known position, which the home uses for the places' distances.
     * With none known the stored one (or the home's fixed fallback) stays.
     */
    public static void storePosition(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // getProviders(true) lists only enabled providers; the first one with a non-null last fix
        // wins and the loop stops, so later providers are not consulted.
        for (String provider : locationManager.getProviders(true)) {
            Location location = locationManager.getLastKnownLocation(provider);
            if (location != null) {
                // Coordinates are stored as decimal strings by string concatenation, so 12.5
                // becomes "12.5".
                PreferenceUtils.putString(PreferenceUtils.LONGITUDE, location.getLongitude() + "");
                PreferenceUtils.putString(PreferenceUtils.LATITUDE, location.getLatitude() + "");
                break;
            }
        }
    }
}
