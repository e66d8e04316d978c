/*
 * Stores fourteen values so a composer can later redraw AccountScreenKtKt.AccountForm with them:
 * four State slots, three callbacks, three strings, three one-argument formatters and one more
 * callback. Each invoke passes every stored value in constructor order, plus the composer it
 * receives.
 */
package app.account.screen;

import androidx.compose.runtime.State;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContentLayout implements Function2 {
    public final State headerSlot;
    public final State bodySlot;
    public final State footerSlot;
    public final State overlaySlot;
    public final Function0 onClickAction;
    public final Function0 onLongClickAction;
    public final Function0 onDismissAction;
    public final String titleText;
    public final String subtitleText;
    public final String actionText;
    public final Function1 titleFormatter;
    public final Function1 subtitleFormatter;
    public final Function1 actionFormatter;
    public final Function0 contentAction;

    /**
     * $changed is accepted but never stored. invoke always passes RecomposeScopeImplKt.updateChangedFlags(1) instead.
     */
    public ContentLayout(State headerSlot, State bodySlot, State footerSlot, State overlaySlot, Function0 onClickAction, Function0 onLongClickAction, Function0 onDismissAction, String titleText, String subtitleText, String actionText, Function1 titleFormatter, Function1 subtitleFormatter, Function1 format, Function0 contentAction, int $changed) {
        // The fields are final and set once, so one instance always redraws the form with the same
        // State objects and callbacks.
        this.headerSlot = headerSlot;
        this.bodySlot = bodySlot;
        this.footerSlot = footerSlot;
        this.overlaySlot = overlaySlot;
        this.onClickAction = onClickAction;
        this.onLongClickAction = onLongClickAction;
        this.onDismissAction = onDismissAction;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.actionText = actionText;
        this.titleFormatter = titleFormatter;
        this.subtitleFormatter = subtitleFormatter;
        // The constructor parameter format is stored here and becomes the thirteenth argument to
        // AccountForm.
        this.actionFormatter = format;
        this.contentAction = contentAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // The incoming change mask is unboxed and dropped, and a null second argument throws
        // before AccountForm is reached; updateChangedFlags(1) sets the force bit so AccountForm
        // redraws instead of skipping.
        AccountScreenKtKt.AccountForm(headerSlot, bodySlot, footerSlot, overlaySlot, onClickAction, onLongClickAction, onDismissAction, titleText, subtitleText, actionText, titleFormatter, subtitleFormatter, actionFormatter, contentAction, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1), 0);
        return Unit.INSTANCE;
    }
}
