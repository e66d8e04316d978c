/*
 * Holds a screen config, a save-enabled flag and a save callback, and replays them into
 * GoalsComposables.GoalsHeader whenever it is invoked with a Composer.
 */
package app.goals;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.jalromex.sleepstories.data.model.GoalsScreenConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class GoalsSettingsContent implements Function2 {
    public final GoalsScreenConfig $config;
    /**
     * Passed straight through as GoalsHeader's second argument; this class reads nothing from it.
     */
    public final boolean $canSave;
    public final Function0 $onSave;
    public final int $$changed;

    public GoalsSettingsContent(GoalsScreenConfig goalsScreenConfig, boolean z, Function0 function0, int i) {
        this.$config = goalsScreenConfig;
        this.$canSave = z;
        this.$onSave = function0;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The captured changed bits get the low force bit added before updateChangedFlags adjusts
        // them.
        GoalsComposables.GoalsHeader(this.$config, this.$canSave, this.$onSave, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
