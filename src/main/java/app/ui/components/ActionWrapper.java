package app.ui.components;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Wraps an action (kind 0). The Firebase library lambda that the shrinker merged into this class
 * (handing a wrapped Object[] to cg.k_2.e) is taken out.
 */
public final class ActionWrapper implements Function0 {
        public final int $kind;
        public final Object target;

        public ActionWrapper(int kind, Object target) {
            this.$kind = kind;
            this.target = target;
        }

        @Override
        public final Object invoke() {
            switch (this.$kind) {
                default:
                    ((kotlin.jvm.functions.Function0) this.target).invoke();
                    // Kind 0 discards the wrapped action's result and always returns Unit.
                    return Unit.INSTANCE;
            }
        }
    }
