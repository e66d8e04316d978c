package app.ui.actions3;

import kotlin.Unit;

import sn.g_2;

/**
 * Used as onError for favorite requests; it discards the throwable.
 */
public final class ErrorSink implements g_2 {
    @Override // sn.g_2
    public final void accept(Object obj) {
        Throwable th = (Throwable) obj;
        Unit unit = Unit.INSTANCE;
    }
}
