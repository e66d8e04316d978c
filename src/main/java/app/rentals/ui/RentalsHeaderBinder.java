/*
 * Restart callback that re-runs RentalsContent with the captured view state, item-click callback
 * and action callback on the Composer it is given. The constructor's trailing int is dropped, so
 * each restart passes only the force bit.
 */
package app.rentals.ui;

import app.rentals.RentalsViewState;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class RentalsHeaderBinder implements Function2 {
    public final RentalsViewState viewState;
    public final Function1 onItemClick;
    public final Function0 onAction;

    public RentalsHeaderBinder(RentalsViewState rentalsViewState, Function1 function1, Function0 function0, int i) {
        this.viewState = rentalsViewState;
        this.onItemClick = function1;
        this.onAction = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Flag value 1 is the force bit, so the restarted RentalsContent call cannot be skipped as
        // unchanged.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        RentalsScreenKt.RentalsContent(this.viewState, this.onItemClick, this.onAction, composer, changed);
        return Unit.INSTANCE;
    }
}
