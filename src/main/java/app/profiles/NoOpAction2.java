/*
 * Returns Unit and does nothing else, for callers that need a Function0 but have no action to run.
 */
package app.profiles;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NoOpAction2 implements Function0 {
    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
