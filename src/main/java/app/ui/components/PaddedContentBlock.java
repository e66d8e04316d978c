/*
 * Stores a modifier and a ComposableLambda and, when invoked, calls ButtonsKt.ButtonContainer with
 * them and the given Composer. The flags sent are changedFlags with bit 0 set, passed through
 * updateChangedFlags; the int argument is unboxed but not otherwise used.
 */
package app.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;

public final class PaddedContentBlock implements Function2 {
    public final Modifier modifier;
    /**
     * Forwarded as it is, so ButtonContainer receives the same lambda instance on each call.
     */
    public final ComposableLambda content;
    public final int changedFlags;

    public PaddedContentBlock(Modifier modifier, ComposableLambda content, int changedFlags) {
        this.modifier = modifier;
        this.content = content;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object param1, Object param2) {
        Composer composer = (Composer) param1;
        ((Integer) param2).intValue();
        int changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        ButtonsKt.ButtonContainer(modifier, content, composer, changed);
        return Unit.INSTANCE;
    }
}
