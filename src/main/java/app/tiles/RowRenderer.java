/*
 * Restart callback that redraws the banner's close button with a stored modifier, banner settings
 * and close action. Each invoke passes the fixed value 385 to updateChangedFlags, so the same
 * flags reach CloseButton on every redraw.
 */
package app.tiles;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;

public final class RowRenderer implements Function2 {
    public final Modifier modifier;
    public final PromoBannerSettings settings;
    public final Function0 onClose;

    public RowRenderer(Modifier modifier, PromoBannerSettings settings, Function0 onClose, int changedFlags) {
        this.modifier = modifier;
        this.settings = settings;
        this.onClose = onClose;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).getClass();
        CrossPromoBannerKt.CloseButton(this.modifier, this.settings, this.onClose, composer, RecomposeScopeImplKt.updateChangedFlags(385));
        return Unit.INSTANCE;
    }
}
