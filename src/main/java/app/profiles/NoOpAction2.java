package app.profiles;

import kotlin.Unit;

/**
 * Does nothing and always returns Unit.INSTANCE. It fits wherever a Function0 callback is required
 * but no action is wanted.
 */
public final class NoOpAction2 implements fp.Function0 {
    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
