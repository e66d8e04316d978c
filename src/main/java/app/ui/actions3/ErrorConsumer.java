package app.ui.actions3;

import kotlin.Unit;

import sb.h_2;

import sn.g_2;

/**
 * Both error callbacks drop what they receive and do nothing.
 */
public final class ErrorConsumer implements g_2, h_2 {
    @Override // sb.h_2
    public final void a(Exception exc) {
    }

    @Override // sn.g_2
    public final void accept(Object obj) {
        Throwable th = (Throwable) obj;
        Unit unit = Unit.INSTANCE;
    }
}
