/*
 * Repeats one ProfileDialogKt.ConfirmDialogButtons call whenever the composer invokes it. It
 * passes a ConfirmSelectionSheetSettings value, a title and two no-argument callbacks. The
 * constructor's trailing int is not kept.
 */
package app.ui.components;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class PagerContent implements Function2 {
    public final ConfirmSelectionSheetSettings pagerState;
    public final String title;
    public final Function0 onPageChange;
    public final Function0 onSwipe;

    public PagerContent(final ConfirmSelectionSheetSettings pagerState, final String title, final Function0 onPageChange, final Function0 onSwipe, final int flags) {
        this.pagerState = pagerState;
        this.title = title;
        this.onPageChange = onPageChange;
        this.onSwipe = onSwipe;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Composer composer = (Composer)o;
        ((Integer)o2).intValue();
        // The mask is the constant 7 whatever Integer arrives, so every call passes the same
        // change flags.
        final int changed = RecomposeScopeImplKt.updateChangedFlags(7);
        ProfileDialogKt.ConfirmDialogButtons(this.pagerState, this.title, this.onPageChange, this.onSwipe, composer, changed);
        return Unit.INSTANCE;
    }
}
