/*
 * A Function0 that does nothing and returns Unit.INSTANCE on every call.
 */
package app.ui.components;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class EmptyAction2 implements Function0 {

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }
}
