/*
 * Composable body that shows the exit survey route for one activity. On each run it builds two
 * callbacks from the activity and passes them to GalneZaRoute: a Function0 and a Function1. Each
 * callback is kept in a remembered slot and reused until a different activity instance arrives.
 * When Compose allows skipping, it skips the whole group instead.
 */
package app.galneza;

import androidx.window.embedding.k0_2;

import app.search.SearchEventHandler;

import com.jalromex.sleepstories.ui.galneza.GalneZaActivity;

import androidx.compose.runtime.Composer;

import galneza.ui.GalneZaLayoutKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

/**
 * Composable content for the exit survey screen. It hands the activity to GalneZaRoute as two
 * callbacks that are kept across recompositions.
 */
public final class GalneZaScreenContent implements Function2 {

    /**
     * The activity that both remembered callbacks are built from. Their change checks compare
     * against this instance.
     */
    public final GalneZaActivity activity;


    public GalneZaScreenContent(GalneZaActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        int i = GalneZaActivity.$stable;
        // The body must run unless the low two change bits equal 2. In that case the composer may
        // skip it, and skipToGroupEnd keeps the slot table aligned.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            GalneZaActivity galneZaActivity = this.activity;
            // Callbacks are remembered and only rebuilt when the activity instance changes.
            boolean changed = composer.changedInstance(galneZaActivity);
            // rememberedValue reads the next slot in call order. The two remember blocks must
            // therefore always run, and in this order, or the second would read the first's slot.
            Object remembered = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (changed || remembered == empty) {
                // Built from the activity and used below as the zero-argument callback.
                remembered = new k0_2(1, galneZaActivity);
                composer.updateRememberedValue(remembered);
            }
            Function0 function0 = (Function0) remembered;
            boolean changed2 = composer.changedInstance(galneZaActivity);
            Object remembered2 = composer.rememberedValue();
            if (changed2 || remembered2 == empty) {
                // Built from the activity and cast to Function1 for the route's second parameter.
                remembered2 = new SearchEventHandler(4, galneZaActivity);
                composer.updateRememberedValue(remembered2);
            }
            GalneZaLayoutKt.GalneZaRoute(function0, (kotlin.jvm.functions.Function1) remembered2, null, null, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
