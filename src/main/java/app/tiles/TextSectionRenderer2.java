/*
 * Restart callback that draws the same promo banner as TextSectionRenderer, from an identical set
 * of stored values. It replays the modifier, enabled flag, title, subtitle and click action into
 * CrossPromoBannerKt.PromoBanner on every invoke.
 */
package app.tiles;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;

public final class TextSectionRenderer2 implements Function2 {
    public final Modifier modifier;
    public final boolean enabled;
    public final String title;
    public final String subtitle;
    public final Function0 onClick;
    public final int changedFlags;

    public TextSectionRenderer2(int changedFlags, Function0 onClick, String title, String subtitle, Modifier modifier, boolean enabled) {
        this.modifier = modifier;
        this.enabled = enabled;
        this.title = title;
        this.subtitle = subtitle;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).intValue();
        // Stored changedFlags are ORed with 1 before updateChangedFlags, so stored 4 becomes 5.
        // The composer's own changed value plays no part.
        CrossPromoBannerKt.PromoBanner(this.modifier, this.enabled, this.title, this.subtitle, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
