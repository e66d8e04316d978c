/*
 * Restart callback that redraws a promo banner with a stored modifier, enabled flag, title,
 * subtitle and click action. It forwards them unchanged to CrossPromoBannerKt.PromoBanner each
 * time Compose invokes it.
 */
package app.tiles;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;

public final class TextSectionRenderer implements Function2 {
    public final Modifier modifier;
    public final boolean enabled;
    public final String title;
    public final String subtitle;
    public final Function0 onClick;
    public final int changedFlags;

    public TextSectionRenderer(int changedFlags, Function0 onClick, String title, String subtitle, Modifier modifier, boolean enabled) {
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
        // Stored flags get bit 1 ORed in before being passed on. The changed argument is only
        // unboxed with intValue, which throws on null, and the result is discarded.
        CrossPromoBannerKt.PromoBanner(this.modifier, this.enabled, this.title, this.subtitle, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
