/*
 * Repeats one LabelButtonsKt.ClickableLabel call with the captured label, modifier and onClick
 * each time the composer invokes it. The constructor takes onClick before label and modifier, but
 * the call passes label, modifier, then onClick.
 */
package app.ui.components;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class FooterButtonContent implements Function2 {
    public final Modifier modifier;
    public final Function0 onClick;
    public final String label;

    public FooterButtonContent(final int flags, final Function0 onClick, final String label, final Modifier modifier) {
        this.modifier = modifier;
        this.onClick = onClick;
        this.label = label;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Composer composer = (Composer)o;
        ((Integer)o2).intValue();
        // The constant 27697 is used as the mask regardless of the caller's Integer, and the
        // trailing 0 is a second int argument.
        final int changed = RecomposeScopeImplKt.updateChangedFlags(27697);
        LabelButtonsKt.ClickableLabel(this.label, this.modifier, this.onClick, composer, changed, 0);
        return Unit.INSTANCE;
    }
}
