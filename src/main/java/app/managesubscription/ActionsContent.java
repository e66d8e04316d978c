/*
 * Turns a dialog call into a two-argument Kotlin function. invoke takes the Composer from its
 * first argument and renders CancelSubscriptionInstructionsDialog with the dialog state, the
 * instruction data and both callbacks held in the fields. It then returns Unit.
 */
package app.managesubscription;

import com.jalromex.sleepstories.data.CancelSubscriptionData;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;
import androidx.compose.runtime.Composer;

public final class ActionsContent implements Function2 {
    public final MutableState showDialog;
    public final CancelSubscriptionData data;
    public final Function0 onPrimary;
    public final Function0 onSecondary;

    /**
     * The trailing int parameter is accepted but never stored; only the four other values are
     * kept.
     */
    public ActionsContent(MutableState showDialog, CancelSubscriptionData data, Function0 onPrimary, Function0 onSecondary, int i) {
        this.showDialog = showDialog;
        this.data = data;
        this.onPrimary = onPrimary;
        this.onSecondary = onSecondary;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // Only the first argument is used, and anything other than a Composer there fails with
        // ClassCastException.
        Composer composer = (Composer) o;
        // The incoming second argument is never read; the flags passed on are always RecomposeScopeImplKt.updateChangedFlags(385).
        int flags = RecomposeScopeImplKt.updateChangedFlags(385);
        // The dialog receives the state, the data, the primary callback and then the secondary
        // one, in the order its parameter list expects.
        CancelSubscriptionInstructionsDialogKt.CancelSubscriptionInstructionsDialog(this.showDialog, this.data, this.onPrimary, this.onSecondary, composer, flags);
        return Unit.INSTANCE;
    }
}
