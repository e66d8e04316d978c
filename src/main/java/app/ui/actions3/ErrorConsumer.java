package app.ui.actions3;

import kotlin.Unit;

import sn.g_2;

/**
 * The error callback drops what it receives and does nothing. A library failure listener that the
 * shrinker merged in (sb.h_2, never used as such) is taken out.
 */
public final class ErrorConsumer implements g_2 {
    @Override // sn.g_2
    public final void accept(Object obj) {
        Throwable th = (Throwable) obj;
        Unit unit = Unit.INSTANCE;
    }
}
