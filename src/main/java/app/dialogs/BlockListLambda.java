/*
 * Adapts DialogComposables.blockList to a function of a Composer. Each call redraws the block list
 * from the captured title, card list, per-card action callback and dismiss callback, with changed
 * flags computed from updateChangedFlags(1).
 */
package app.dialogs;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.ArrayList;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class BlockListLambda implements Function2 {
    public final String title;
    public final ArrayList cards;
    public final Function1 onAction;
    public final Function0 onDismiss;

    public BlockListLambda(String title, ArrayList cards, Function1 onAction, Function0 onDismiss, int changed) {
        this.title = title;
        // The list reference is stored as given, not copied, so the caller and this object share
        // one ArrayList.
        this.cards = cards;
        this.onAction = onAction;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object object, Object n) {
        Composer composer = (Composer) object;
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        DialogComposables.blockList(this.title, this.cards, this.onAction, this.onDismiss, composer, flags);
        return Unit.INSTANCE;
    }
}
