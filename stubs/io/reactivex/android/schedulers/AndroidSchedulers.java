// Stand-in for RxAndroid 2's io.reactivex.android.schedulers.AndroidSchedulers (the registry does
// not serve RxAndroid 2): mainThread() runs work on the main looper through a Handler, as RxAndroid does.
package io.reactivex.android.schedulers;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

public final class AndroidSchedulers {
    private static volatile Scheduler mainThread;

    private AndroidSchedulers() {
    }

    public static Scheduler mainThread() {
        if (mainThread == null) {
            mainThread = from(Looper.getMainLooper());
        }
        return mainThread;
    }

    public static Scheduler from(Looper looper) {
        final Handler handler = new Handler(looper);
        return Schedulers.from(handler::post);
    }
}
