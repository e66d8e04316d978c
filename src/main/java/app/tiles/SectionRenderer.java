/*
 * Restart callback with two modes, chosen by which constructor is used. The settings constructor
 * sets variant 0 and redraws a promo label. The click constructor sets variant 1 and redraws the
 * profile icon. Both modes forward the stored flags with bit 1 ORed in and ignore the value of the
 * composer's changed argument.
 */
package app.tiles;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import app.ui.components.ProfileIconKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;

public final class SectionRenderer implements Function2 {
    /**
     * Set by the chosen constructor: invoke treats 0 as the label and any other value as the
     * profile icon.
     */
    public final int variant;
    public final Modifier modifier;
    public final String text;
    // Holds the click action for variant 1, the banner settings for variant 0
    public final Object content;
    public final int changedFlags;

    /**
     * Profile-icon mode: content holds onClick, and invoke casts it back to Function0.
     */
    public SectionRenderer(int changedFlags, Function0 onClick, String text, Modifier modifier) {
        this.variant = 1;
        this.modifier = modifier;
        this.text = text;
        this.content = onClick;
        this.changedFlags = changedFlags;
    }

    /**
     * Label mode: content holds the banner settings, which case 0 casts back to
     * PromoBannerSettings.
     */
    public SectionRenderer(Modifier modifier, PromoBannerSettings settings, String text, int changedFlags) {
        this.variant = 0;
        this.modifier = modifier;
        this.content = settings;
        this.text = text;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        switch (this.variant) {
            case 0: {
                PromoBannerSettings settings = (PromoBannerSettings) this.content;
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).getClass();
                CrossPromoBannerKt.PromoLabel(this.modifier, settings, this.text, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
            default: {
                Function0 onClick = (Function0) this.content;
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).getClass();
                // Argument order differs from the label call: flags and composer come first, then
                // the click action, text and modifier.
                ProfileIconKt.showProfileIcon(RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), composer, onClick, this.text, this.modifier);
                return Unit.INSTANCE;
            }
        }
    }
}
