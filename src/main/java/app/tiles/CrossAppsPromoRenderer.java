/*
 * Restart callback for the cross-apps promotion sheet. It keeps the modifier, content, expanded
 * flag, open and dismiss callbacks and change flags from the first call. It replays all of them
 * into PromoPanelKtKt.crossPromoSheet each time Compose invokes it with a composer.
 */
package app.tiles;

import com.jalromex.sleepstories.networking.restapi.content.CrossAppsPromotionContent;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;

public final class CrossAppsPromoRenderer implements Function2 {
    public final Modifier modifier;
    public final CrossAppsPromotionContent content;
    public final boolean expanded;
    public final Function1 onOpen;
    public final Function1 onDismiss;
    public final int changedFlags;

    public CrossAppsPromoRenderer(Modifier modifier, CrossAppsPromotionContent content, boolean expanded, Function1 onOpen, Function1 onDismiss, int changedFlags) {
        this.modifier = modifier;
        this.content = content;
        this.expanded = expanded;
        this.onOpen = onOpen;
        this.onDismiss = onDismiss;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).getClass();
        // The stored changedFlags get bit 1 ORed in before updateChangedFlags, so stored 6 becomes
        // 7. The replayed call keeps the original argument-change bits and adds the low force bit.
        PromoPanelKtKt.crossPromoSheet(this.modifier, this.content, this.expanded, this.onOpen, this.onDismiss, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
