/*
 * A Function0 that returns the static field e1.b0_2.a each time it is invoked.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class DefaultValueProvider implements Function0 {
    @Override
    public final Object invoke() {
        return e1.b0_2.a;
    }
}
