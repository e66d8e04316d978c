package app.ui.components;

import kotlin.Unit;

/**
 * Wraps either an action or an Object[] and picks between them by $kind. The cast in each branch
 * fails if the target does not match its kind.
 */
public final class ActionWrapper implements fp.a_2 {
        public final int $kind;
        public final Object target;

        public ActionWrapper(int kind, Object target) {
            this.$kind = kind;
            this.target = target;
        }

        // Kind 0 runs the wrapped action; any other kind hands the wrapped array to cg.k_2.e.
        @Override
        public final Object invoke() {
            switch (this.$kind) {
                case 0:
                    ((kotlin.jvm.functions.Function0) this.target).invoke();
                    // Kind 0 discards the wrapped action's result and always returns Unit.
                    return Unit.INSTANCE;
                default:
                    return cg.k_2.e((Object[]) this.target);
            }
        }
    }
