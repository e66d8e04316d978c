// Stand-in for the Iterable Android SDK (com.iterable.iterableapi.IterableLogger): the registry does not serve it; only the members the app calls.
package com.iterable.iterableapi;

import android.util.Log;

public final class IterableLogger {
    private IterableLogger() {
    }

    /** printInfo(): logs, at verbose level, the name of the SDK method that called it. */
    public static void printInfo() {
        StackTraceElement[] trace = Thread.currentThread().getStackTrace();
        if (trace.length > 3) {
            Log.v("IterableApi", trace[3].getMethodName());
        }
    }
}
