// Adapter: app.util.Diagnostics stands for com.iterable.iterableapi.IterableLogger (the Iterable
// stand-in); logCall() is its printInfo().
package app.util;

import com.iterable.iterableapi.IterableLogger;

public final class Diagnostics {
    private Diagnostics() {
    }

    public static void logCall() {
        IterableLogger.printInfo();
    }
}
