package app.ui2;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda that invokes the action button composable.
 */
public final class ProductLambda implements Function2 {
    public final u1.j_2 modifier;
    public final Function0 onClick;
    public final String text;
    public final int flags;

    /**
     * The first argument is never stored or read; only flags, onClick, text and modifier reach
     * ActionButton.
     */
    public ProductLambda(int ignored, int flags, Function0 onClick, String text, u1.j_2 modifier) {
        this.modifier = modifier;
        this.onClick = onClick;
        this.text = text;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        f1.q_2 composer = (f1.q_2) composerObject;
        ((Integer) changedObject).getClass();
        // The caller's changed value is ignored, and a fixed 3121 passed through RecomposeScopeImplKt.updateChangedFlags is used
        // every time.
        Chips.ActionButton(RecomposeScopeImplKt.updateChangedFlags(3121), flags, composer, onClick, this.text, modifier);
        return Unit.INSTANCE;
    }
}
