/*
 * Adapts the refund dialog to a two-argument composable function: the constructor captures the
 * visibility state, refund data and both callbacks, and invoke casts the first argument to the
 * Composer and forwards everything to RefundDialogs.refundDialog.
 */
package app.managesubscription;

import com.jalromex.sleepstories.data.RefundSubscriptionData;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class RefundDialogContent implements Function2 {
    public final RefundSubscriptionData refundData;
    public final Function0 onConfirm;
    public final Function0 onDismiss;
    public final MutableState visibilityState;

    public RefundDialogContent(MutableState visibilityState, RefundSubscriptionData refundData, Function0 onConfirm, Function0 onDismiss, int i) {
        this.refundData = refundData;
        this.onConfirm = onConfirm;
        this.onDismiss = onDismiss;
        this.visibilityState = visibilityState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        RefundDialogContent refundDialogContent = this;
        Composer composer = (Composer) obj;
        // The second argument is never read; the changed flags come from a fixed constant, so
        // every call passes the same flags.
        int changed = RecomposeScopeImplKt.updateChangedFlags(385);
        RefundDialogs.refundDialog(refundDialogContent.visibilityState, refundDialogContent.refundData, refundDialogContent.onConfirm, refundDialogContent.onDismiss, composer, changed);
        return Unit.INSTANCE;
    }
}
