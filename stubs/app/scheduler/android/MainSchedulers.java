// Stands for io.reactivex.rxjava3.android.schedulers.AndroidSchedulers (RxAndroid 3) under the
// invented name app.scheduler.android.MainSchedulers: mainThread() hands on to its mainThread().
package app.scheduler.android;

import io.reactivex.rxjava3.core.Scheduler;

public final class MainSchedulers {
    private MainSchedulers() {
    }

    public static Scheduler mainThread() {
        return io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread();
    }
}
