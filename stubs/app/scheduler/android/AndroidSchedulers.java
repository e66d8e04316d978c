// Stands for io.reactivex.rxjava3.android.schedulers.AndroidSchedulers (RxAndroid 3) under the
// invented name app.scheduler.android.AndroidSchedulers: mainThread() and getMainThread() both
// hand on to its mainThread().
package app.scheduler.android;

import io.reactivex.rxjava3.core.Scheduler;

public final class AndroidSchedulers {
    private AndroidSchedulers() {
    }

    public static Scheduler mainThread() {
        return io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread();
    }

    public static Scheduler getMainThread() {
        return io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread();
    }
}
