/*
 * Logs a Throwable in one of two ways chosen by kind and returns Unit, so it can serve as a Kotlin
 * callback.
 */
package app.assets;

import crash.CrashReporter;

import timber.log.Timber;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class ErrorLogger implements Function1 {
    public final int kind;

    public ErrorLogger(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a Throwable, or this throws ClassCastException.
        Throwable e = (Throwable) obj;
        switch (this.kind) {
            case 0:
                Timber.Forest appLog = Timber.Forest;
                appLog.tag("AssetDownloadManager");
                appLog.e(e);
                // Only kind 0 also sends the error to the crash reporter.
                CrashReporter.getInstance().record(e);
                return Unit.INSTANCE;
            // Every nonzero kind logs just the message at debug level, without the stack trace.
            default:
                Timber.Forest appLog2 = Timber.Forest;
                appLog2.tag("RecommendedPlaylistsViewModel");
                appLog2.d("Error loading content: %s", e.getMessage());
                return Unit.INSTANCE;
        }
    }
}
