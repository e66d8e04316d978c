// Stand-in for the Iterable Android SDK (com.iterable.iterableapi.IterableLogger, obfuscated td.o1_2): the registry
// does not serve it. a = d(tag, message), b = e(tag, message), c = e(tag, message, throwable); they log to logcat;
// e = printInfo (the calling SDK method's name, at verbose level).
package td;

import android.util.Log;

public final class o1_2 {
    private o1_2() {
    }

    public static void a(String tag, String message) {
        Log.d(tag, message);
    }

    public static void e() {
        StackTraceElement[] trace = Thread.currentThread().getStackTrace();
        if (trace.length > 3) {
            Log.v("IterableApi", trace[3].getMethodName());
        }
    }

    public static void b(String tag, String message) {
        Log.e(tag, message);
    }

    public static void c(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }
}
