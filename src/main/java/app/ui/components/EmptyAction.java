package app.ui.components;

import kotlin.Unit;

/**
 * A callback that does nothing and always returns Unit.INSTANCE.
 */
public final class EmptyAction implements fp.a_2 {
    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
