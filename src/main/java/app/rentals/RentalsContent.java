/*
 * Supplies content for the rentals fragment: in mode 0 it wraps a RentalsComposable for the
 * fragment and draws it inside MainComposables.renderThemeOverlay. The only constructor sets mode
 * 0, so an instance made here always takes the first branch.
 */
package app.rentals;

import app.ui.compose.MainComposables;

import com.jalromex.sleepstories.ui.library.rentals.RentalsFragment;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import n1.j_2;


public final class RentalsContent implements Function2 {

    // 0: themed rentals screen for the fragment, otherwise content for the held state
    // (that navigation-compose lambda, merged in by the shrinker, is taken out)
    public final int mode;
    public final Object target;

    public RentalsContent(RentalsFragment rentalsFragment) {
        mode = 0;
        target = rentalsFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (mode) {
            case 0:
                {
                    RentalsFragment fragment = (RentalsFragment) target;
                    Composer $composer = (Composer) obj;
                    int $changed = (Integer) obj2;
                    // Skips the overlay when the low two bits of $changed equal 2 and the composer
                    // allows skipping.
                    if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
                        MainComposables.renderThemeOverlay(j_2.b(1397944578, new RentalsComposable(fragment), $composer), $composer, 6);
                    } else {
                        $composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    // This branch draws nothing; it only reads the change mask and returns Unit.
                    Composer $composer = (Composer) obj;
                    ((Integer) obj2).intValue();
                    return Unit.INSTANCE;
                }
        }
    }
}
