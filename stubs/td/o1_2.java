// Stand-in for the Iterable Android SDK (com.iterable.iterableapi.IterableLogger, obfuscated td.o1_2): the registry
// does not serve it. b = e(tag, message), c = e(tag, message, throwable); they log to logcat.
package td;

import android.util.Log;

public final class o1_2 {
    private o1_2() {
    }

    public static void b(String tag, String message) {
        Log.e(tag, message);
    }

    public static void c(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }
}
