/*
 * Restart callback that redraws a promo panel with the stored panel, width, visibility and
 * modifier each time Compose invokes it. Unlike most sibling renderers, it passes
 * updateChangedFlags(1) plus a trailing 0. Only the low force bit reaches promoPanel, and no
 * argument-change bits from the first call are carried over.
 */
package app.tiles;

import com.jalromex.sleepstories.networking.restapi.content.PromoPanel;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;

public final class PromoPanelRenderer implements Function2 {
    public final PromoPanel panel;
    public final float width;
    public final boolean visible;
    public final Modifier modifier;

    public PromoPanelRenderer(PromoPanel panel, float width, boolean visible, Modifier modifier, int changedFlags) {
        this.panel = panel;
        this.width = width;
        this.visible = visible;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).getClass();
        PromoPanelKtKt.promoPanel(this.panel, this.width, this.visible, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1), 0);
        return Unit.INSTANCE;
    }
}
