/*
 * Restart callback for a promo action button. It keeps the label text, modifier, primary and
 * secondary actions, enabled flag and change flags. On each invoke it forwards them unchanged to
 * CrossPromoBannerKt.PromoActionButton.
 */
package app.tiles;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;

public final class PromoSectionRenderer implements Function2 {
    public final String text;
    public final Modifier modifier;
    public final Function0 primaryAction;
    public final Function0 secondaryAction;
    public final boolean enabled;
    public final int changedFlags;

    public PromoSectionRenderer(String text, Modifier modifier, Function0 primaryAction, Function0 secondaryAction, boolean enabled, int changedFlags) {
        this.text = text;
        this.modifier = modifier;
        this.primaryAction = primaryAction;
        this.secondaryAction = secondaryAction;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).getClass();
        // Only the stored flags are forwarded: bit 1 is ORed in, so stored flags of 0 arrive as
        // updateChangedFlags(1). The composer's changed argument is only cast and null-checked.
        CrossPromoBannerKt.PromoActionButton(this.text, this.modifier, this.primaryAction, this.secondaryAction, this.enabled, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
