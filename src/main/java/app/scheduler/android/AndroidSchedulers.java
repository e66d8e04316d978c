/*
 * Exposes one shared scheduler that posts work to the Android main thread through a Handler on the
 * main Looper; it is created when MainHolder first loads and checked for null at class load and in
 * getMainThread.
 */
package app.scheduler.android;

import android.os.Handler;
import android.os.Looper;

import io.i_2;

public final class AndroidSchedulers {

    public static HandlerScheduler getMainThread() {
        HandlerScheduler scheduler = AndroidSchedulers.mainThread;
        if (scheduler == null) {
            throw new NullPointerException("scheduler == null");
        }
        return scheduler;
    }

    public static final HandlerScheduler mainThread;

    static {
        HandlerScheduler scheduler;
        try {
            scheduler = MainHolder.DEFAULT;
            if (scheduler == null) {
                throw new NullPointerException("Scheduler Callable returned null");
            }
        } catch (Throwable e) {
            // Any Throwable while loading the scheduler is passed to i_2.d and the result thrown,
            // so class initialization fails.
            throw i_2.d(e);
        }
        mainThread = scheduler;
    }

    public static final class MainHolder {
        public static final HandlerScheduler DEFAULT =
                new HandlerScheduler(new Handler(Looper.getMainLooper()));
    }
}
