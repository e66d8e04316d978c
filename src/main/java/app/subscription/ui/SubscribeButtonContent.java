/*
 * Replays SubscribeScreenKt.AvatarHeader with a captured trial settings object, subtitle and
 * Context whenever invoked with a Composer.
 */
package app.subscription.ui;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SubscribeButtonContent implements Function2 {
    public final FreeTrialSettings $trialSettings;
    public final String $subtitle;
    public final Context $context;

    public SubscribeButtonContent(FreeTrialSettings freeTrialSettings, String str, Context context, int i) {
        this.$trialSettings = freeTrialSettings;
        this.$subtitle = str;
        this.$context = context;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Changed flags carry only the force bit, so each parameter is treated as uncertain and
        // compared again.
        SubscribeScreenKt.AvatarHeader(this.$trialSettings, this.$subtitle, this.$context, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
