/*
 * A 60-second CountDownTimer that reports the remaining whole seconds through IsendProgress once a
 * second and then signals the end. start() must be called to begin counting.
 */
package com.drasaren.app.util;

import android.os.CountDownTimer;

/**
 * 验证码倒计时：60秒，每秒回调剩余秒数
 */
public class TimerUtil extends CountDownTimer {

    private static final long TOTAL_TIME = 60 * 1000;
    private static final long INTERVAL = 1000;

    private final IsendProgress callback;

    public TimerUtil(IsendProgress callback) {
        super(TOTAL_TIME, INTERVAL);
        this.callback = callback;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division truncates; for example, 59400 ms left is shown as "59".
        callback.sentProigress(String.valueOf(millisUntilFinished / 1000));
    }

    /**
     * 倒计时结束或被提前结束：停止计时并回调onFinish（cancel()只停止，不回调）
     */
    @Override
    public void onFinish() {
        cancel();
        callback.onFinish();
    }

    public interface IsendProgress {
        /**
         * @param seconds 剩余秒数，例如"59"
         */
        void sentProigress(String seconds);

        void onFinish();
    }
}
