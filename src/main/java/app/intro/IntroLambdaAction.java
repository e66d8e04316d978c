/*
 * Packs three two-argument callbacks into one Function2 chosen by mode, and every branch returns
 * Unit. Mode 0 composes the intro content inside the app theme for an IntroActivity, and mode 1
 * forwards an Offset's packed value to a captured state. Any other mode composes the bedtime
 * reminder screen for a view model. The second constructor always produces mode 2, so it reaches
 * the default branch.
 */
package app.intro;

import accountsettings.BedtimeReminderSettingsKt;

import app.ui.compose.MainComposables;

import com.jalromex.sleepstories.ui.intro.IntroActivity;
import com.jalromex.sleepstories.ui.settings.subsettings.BedtimeReminderViewModel;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import n0.k2_2;
import androidx.compose.ui.geometry.Offset;

public final class IntroLambdaAction implements Function2 {
    // Selects which of the bundled two-argument actions runs.
    public final int mode;
    public final Object target;

    public IntroLambdaAction(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    /**
     * The int argument is ignored, and mode is fixed at 2, which falls to the default branch.
     */
    public IntroLambdaAction(BedtimeReminderViewModel viewModel, int unused) {
        this.mode = 2;
        this.target = viewModel;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int mode = this.mode;
        Object target = this.target;
        switch (mode) {
            case 0:
                {
                    IntroActivity activity = (IntroActivity) target;
                    Composer composer = (Composer) p1;
                    // p2 carries Compose changed-flag bits. For example, changed = 2 gives (2 & 3)
                    // != 2 as false and leaves execution to the composer's skip state, while
                    // changed = 3 forces execution.
                    int changed = (Integer) p2;
                    // Skips the content when nothing changed since the last composition.
                    if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                        // The content is built from the activity with mode 0 and handed to
                        // MainComposables.theme with changed flags 6.
                        MainComposables.theme(n1.j_2.b(1101230342, new IntroScreenContent(activity, 0), composer), composer, 6);
                    } else {
                        // Skipping must still close the group so that starts and ends in the
                        // composer stay balanced.
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    k2_2 state = (k2_2) target;
                    // p1 is not read in this branch, and p2 must be an Offset whose packed long is
                    // passed on.
                    state.e(((Offset) p2).getPackedValue());
                    return Unit.INSTANCE;
                }
            default:
                {
                    BedtimeReminderViewModel viewModel = (BedtimeReminderViewModel) target;
                    Composer composer = (Composer) p1;
                    // p2 is not read here. The flags always have bit 0 set whatever the caller
                    // passed.
                    BedtimeReminderSettingsKt.BedtimeReminderScreen(viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                    return Unit.INSTANCE;
                }
        }
    }
}
