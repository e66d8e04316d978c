/*
 * Function1 that takes a Throwable, ignores it and returns Unit; a non-Throwable argument throws
 * ClassCastException.
 */
package app.ui.actions3;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class ErrorIgnoringHandler implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Throwable th = (Throwable) obj;
        return Unit.INSTANCE;
    }
}
