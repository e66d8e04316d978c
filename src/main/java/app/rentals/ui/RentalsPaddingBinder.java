/*
 * Restart callback that re-runs RentalsScreen with the story callback, the query callback and the
 * view model captured at construction, on the Composer supplied by the runtime.
 */
package app.rentals.ui;

import app.rentals.RentalsViewModel;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class RentalsPaddingBinder implements Function2 {
    public final Function1 onStory;
    public final Function1 onQuery;
    public final RentalsViewModel viewModel;

    public RentalsPaddingBinder(Function1 function1, Function1 function12, RentalsViewModel rentalsViewModel, int i) {
        this.onStory = function1;
        this.onQuery = function12;
        this.viewModel = rentalsViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        // Flags 1 force the call to run. The final 0 is RentalsScreen's last int argument, fixed
        // here no matter what int was given to the constructor.
        RentalsScreenKt.RentalsScreen(this.onStory, this.onQuery, this.viewModel, composer, changed, 0);
        return Unit.INSTANCE;
    }
}
