package app.ui.components;

import kotlin.Unit;

/**
 * No-op action that always returns Unit.
 */
public final class EmptyAction3 implements fp.a_2 {
        @Override
        public final Object invoke() {
            return Unit.INSTANCE;
        }
    }
