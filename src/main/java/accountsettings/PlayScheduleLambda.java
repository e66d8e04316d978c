/*
 * Renders PlayScheduleScreen for a fragment as composable content. It gives the screen a dismiss
 * callback that is remembered in the composition, so recompositions reuse it.
 */
package accountsettings;

import com.jalromex.sleepstories.ui.settings.subsettings.PlayScheduleFragment;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class PlayScheduleLambda implements Function2 {
    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int changed = (Integer) p2;
        // The composer may skip only when the low two bits of changed equal 2. For example,
        // changed 2 gives false and allows a skip, while 0 or 3 pass true and the body runs.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            PlayScheduleFragment playScheduleFragment = this.fragment;
            boolean fragmentChanged = composer.changedInstance(playScheduleFragment);
            Object remembered = composer.rememberedValue();
            // A new PlayScheduleDismissLambda is made only on first composition or when the
            // fragment instance differs from the remembered one.
            if (fragmentChanged || remembered == Composer.Companion.getEmpty()) {
                remembered = new PlayScheduleDismissLambda(playScheduleFragment);
                composer.updateRememberedValue(remembered);
            }
            PlayScheduleLayoutKt.PlayScheduleScreen(null, null, (Function0) remembered, composer, 0, 3);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public PlayScheduleLambda(PlayScheduleFragment playScheduleFragment) {
        this.fragment = playScheduleFragment;
    }

    public final PlayScheduleFragment fragment;
}
