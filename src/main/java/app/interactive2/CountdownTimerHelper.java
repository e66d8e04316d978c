/*
 * Android CountDownTimer that ignores ticks and, each time it finishes, notifies the listener if
 * one is set and then calls start() again, so the same countdown repeats.
 */
package app.interactive2;

import android.os.CountDownTimer;

public final class CountdownTimerHelper extends CountDownTimer {
    public TimerCallback listener;

    public CountdownTimerHelper(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // No-op
    }

    @Override
    public void onFinish() {
        if (listener != null) {
            listener.onTimerFinished();
        }
        start();
    }
}
