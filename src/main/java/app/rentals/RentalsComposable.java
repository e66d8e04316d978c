/*
 * Draws RentalsScreen for a fragment and gives it two remembered handlers built around the same
 * fragment, a ViewModelEventHandler and an EventHandler. Each handler is rebuilt only on first
 * composition or when a different fragment object arrives.
 */
package app.rentals;

import com.jalromex.sleepstories.ui.library.rentals.RentalsFragment;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.playlist.ui.ViewModelEventHandler;

import app.home.downloads.EventHandler;

import app.rentals.ui.RentalsScreenKt;

public final class RentalsComposable implements Function2 {

    public final RentalsFragment fragment;

    public RentalsComposable(RentalsFragment rentalsFragment) {
        this.fragment = rentalsFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer it2 = (Composer) obj;
        int $dirty = (Integer) obj2;
        // Skips and keeps the last screen when the low two bits of $dirty equal 2 and skipping is
        // allowed.
        if (it2.shouldExecute(($dirty & 3) != 2, $dirty & 1)) {
            RentalsFragment rentalsFragment = this.fragment;
            // changedInstance compares by reference. The changedInstance and rememberedValue calls
            // must stay in this order, because each pair reads the next slot; that is how the
            // second pair finds the second handler.
            boolean firstChanged = it2.changedInstance(rentalsFragment);
            Object first = it2.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (firstChanged || first == empty) {
                first = new ViewModelEventHandler(1, rentalsFragment);
                it2.updateRememberedValue(first);
            }
            Function1 c = (Function1) first;
            boolean secondChanged = it2.changedInstance(rentalsFragment);
            Object second = it2.rememberedValue();
            if (secondChanged || second == empty) {
                second = new EventHandler(1, rentalsFragment);
                it2.updateRememberedValue(second);
            }
            RentalsScreenKt.RentalsScreen(c, (Function1) second, null, it2, 0, 4);
        } else {
            it2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
