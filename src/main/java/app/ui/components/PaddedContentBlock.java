package app.ui.components;

import runtime.Composer;
import runtime.ComposerUtils;
import functions.Function2;
import kotlin.Unit;
import composables.ComposableLambda;
import modifier.Modifier2;

/**
 * Re-runs ButtonContainer with the captured modifier and content.
 */
public final class PaddedContentBlock implements Function2 {
    public final Modifier2 modifier;
    public final ComposableLambda content;
    public final int changedFlags;

    public PaddedContentBlock(Modifier2 modifier, ComposableLambda content, int changedFlags) {
        this.modifier = modifier;
        this.content = content;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object param1, Object param2) {
        Composer composer = (Composer) param1;
        ((Integer) param2).intValue();
        // Bit 0 is forced on; for example 0 becomes 1.
        int changed = ComposerUtils.updateChangedFlags(changedFlags | 1);
        ButtonsKt.ButtonContainer(modifier, content, composer, changed);
        return Unit.INSTANCE;
    }
}
