/*
 * Ignores its argument and always returns Unit, as a Kotlin no-op callback.
 */
package app.assets;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class UnitMapper implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        return Unit.INSTANCE;
    }
}
