/*
 * A no-argument function whose type selects the work done with the receiver. Type 0 runs the
 * fragment view model's onRefundComplete callback. Type 1 wraps the receiver's n string in a new
 * bs.i_2. Any other type invokes the receiver as a Function0.
 */
package app.managesubscription;

import com.jalromex.sleepstories.ui.settings.managesubscription.ManageSubscriptionFragment;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class FragmentLambda implements Function0 {
    public final int type;
    public final Object receiver;

    public FragmentLambda(int type, Object receiver) {
        this.type = type;
        this.receiver = receiver;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                Function0<Unit> function0 = ((ManageSubscriptionFragment) this.receiver).getViewModel().onRefundComplete;
                // onRefundComplete is a nullable field, so nothing runs until it has been
                // assigned.
                if (function0 != null) {
                    function0.invoke();
                }
                return Unit.INSTANCE;
            case 1:
                String str = ((w8.h0_2) this.receiver).n;
                // Unlike the other branches, this one can return null, which happens when the
                // string field is null.
                return str != null ? new bs.i_2(str) : null;
            default:
                ((Function0) this.receiver).invoke();
                return Unit.INSTANCE;
        }
    }
}
