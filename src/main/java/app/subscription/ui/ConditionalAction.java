package app.subscription.ui;

import kotlin.Unit;

import androidx.compose.foundation.ScrollState;
import kotlin.jvm.functions.Function0;

/**
 * The target must be a Function0 when id is 0 and a ScrollState otherwise, or the cast in invoke throws.
 */
public final class ConditionalAction implements Function0 {
    public final int id;
    public final Object target;

    public ConditionalAction(int i, Object obj) {
        this.id = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        // 0 runs the wrapped action; any other id reports whether the scroll state has moved
        switch (this.id) {
            case 0:
                ((kotlin.jvm.functions.Function0) this.target).invoke();
                return Unit.INSTANCE;
            default:
                // Non-zero ids return a Boolean rather than Unit.
                return Boolean.valueOf(((ScrollState) this.target).getValue() > 0);
        }
    }
}
