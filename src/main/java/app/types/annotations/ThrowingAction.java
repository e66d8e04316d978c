/*
 * Callback whose invocation always throws a NullPointerException, because throw null raises one.
 */
package app.types.annotations;

import kotlin.jvm.functions.Function0;

public final class ThrowingAction implements Function0 {
    public final Object invoke() {
        throw null;
    }
}
