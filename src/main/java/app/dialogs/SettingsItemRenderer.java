/*
 * Stores the arguments of one showDialogFrame call, with its changed and default flag words, so
 * the runtime can run that call again with a fresh composer.
 */
package app.dialogs;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SettingsItemRenderer implements Function2 {
    public final String title;
    /**
     * A Boolean object, so null is a possible value and reaches showDialogFrame as it is.
     */
    public final Boolean selected;
    public final Function0 onClick;
    public final Function0 onIconClick;
    public final ComposableLambda content;
    /**
     * Bit 0 is forced on before use: a stored 6 is sent as 6 | 1 = 7, and a stored 7 stays 7.
     */
    public final int changedFlags;
    public final int defaultFlags;

    public SettingsItemRenderer(
        final String title,
        final Boolean selected,
        final Function0 onClick,
        final Function0 onIconClick,
        final ComposableLambda content,
        final int changedFlags,
        final int defaultFlags) {
        this.title = title;
        this.selected = selected;
        this.onClick = onClick;
        this.onIconClick = onIconClick;
        this.content = content;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Re-runs showDialogFrame with the stored arguments. changedFlags is OR'd with 1 and passed
     * through RecomposeScopeImplKt.updateChangedFlags, while defaultFlags is passed unchanged. The second argument is not read.
     */
    @Override
    public final Object invoke(final Object composer, final Object o_1) {
        final Composer c = (Composer) composer;
        final int j = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        DialogComposables.showDialogFrame(
                title, selected, onClick, onIconClick, content, c, j, defaultFlags);
        return Unit.INSTANCE;
    }
}
