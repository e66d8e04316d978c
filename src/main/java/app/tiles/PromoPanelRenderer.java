package app.tiles;

import com.jalromex.sleepstories.networking.restapi.content.PromoPanel;

import functions.Function2;

import kotlin.Unit;

import runtime.Composer;
import runtime.ComposerUtils;

import ui.Modifier2;

public final class PromoPanelRenderer implements Function2 {
    public final PromoPanel panel;
    public final float width;
    public final boolean visible;
    public final Modifier2 modifier;

    public PromoPanelRenderer(PromoPanel panel, float width, boolean visible, Modifier2 modifier, int changedFlags) {
        this.panel = panel;
        this.width = width;
        this.visible = visible;
        this.modifier = modifier;
    }

    /**
     * Only the type of the second argument is checked; a non-Integer fails the cast.
     */
    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).getClass();
        // The flags passed on are fixed at 1.
        PromoPanelKt.promoPanel(this.panel, this.width, this.visible, this.modifier, composer, ComposerUtils.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
