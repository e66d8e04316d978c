/*
 * Replays SubscribeScreenKt.PlanDetails with a captured float, trial settings, an int, and two
 * strings whenever invoked with a Composer.
 */
package app.subscription.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SubscribeCardContent implements Function2 {
    public final float $this_BoxWithConstraints;
    public final FreeTrialSettings $trialSettings;
    /**
     * An int handed over as PlanDetails' third argument.
     */
    public final int $trialText;
    public final String $title;
    public final String $subtitle;

    public SubscribeCardContent(float f, FreeTrialSettings freeTrialSettings, int i, String str, String str2, int i2) {
        this.$this_BoxWithConstraints = f;
        this.$trialSettings = freeTrialSettings;
        this.$trialText = i;
        this.$title = str;
        this.$subtitle = str2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Passes the fixed value 391 as changed flags, whatever the constructor received, and
        // ignores the second invoke argument.
        SubscribeScreenKt.PlanDetails(this.$this_BoxWithConstraints, this.$trialSettings, this.$trialText, this.$title, this.$subtitle, composer, RecomposeScopeImplKt.updateChangedFlags(391));
        return Unit.INSTANCE;
    }
}
