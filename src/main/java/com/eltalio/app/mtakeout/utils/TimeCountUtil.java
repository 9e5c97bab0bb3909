package com.eltalio.app.mtakeout.utils;

import android.app.Activity;
import android.os.CountDownTimer;
import android.widget.Button;

/**
 * 验证码倒计时: while counting the button is disabled and shows the seconds left; when done it is
 * enabled again with the text "重新获取".
 */
public class TimeCountUtil extends CountDownTimer {
    private Button btn;
    /**
     * True while counting (set on the first tick, which follows start() at once) and false again
     * when the countdown finishes.
     */
    public boolean iswaight = false;

    /**
     * The activity is not used. Create on the main thread: CountDownTimer delivers ticks on the
     * looper of the thread that constructed it.
     */
    public TimeCountUtil(Activity mActivity, long millisInFuture, long countDownInterval, Button btn) {
        super(millisInFuture, countDownInterval);
        this.btn = btn;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        iswaight = true;
        btn.setEnabled(false);
        // Integer division truncates: 4999 ms left shows "4秒".
        btn.setText(millisUntilFinished / 1000 + "秒");
    }

    @Override
    public void onFinish() {
        iswaight = false;
        btn.setText("重新获取");
        btn.setEnabled(true);
    }
}
