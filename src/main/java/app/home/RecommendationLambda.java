/*
 * Captures one RecommendationCard call so that Compose can restart just that card with a new
 * composer.
 */
package app.home;

import com.jalromex.sleepstories.domain.Recommendation;
import com.jalromex.sleepstories.domain.onboarding.Avatar;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;

public final class RecommendationLambda implements Function2 {
    public final int $$changed;
    public final Avatar $avatar;
    public final HomeSettings $homeSettings;
    public final Function1 $onClick;
    public final Recommendation $recommendation;
    /**
     * Holds the Modifier that is passed as RecommendationCard's first argument.
     */
    public final Modifier $stateHolder;

    public RecommendationLambda(Modifier stateHolder, Recommendation recommendation, HomeSettings homeSettings, Avatar avatar, Function1 onClick, int changed) {
        this.$stateHolder = stateHolder;
        this.$recommendation = recommendation;
        this.$homeSettings = homeSettings;
        this.$avatar = avatar;
        this.$onClick = onClick;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        // Unlike the other restart lambdas here, this one keeps the caller's own flags and ORs in
        // the low bit before updateChangedFlags; for example, 4 becomes 5. RecommendationCard is
        // therefore forced to run while the recorded parameter states are kept.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        HomeContentKt.RecommendationCard(this.$stateHolder, this.$recommendation, this.$homeSettings, this.$avatar, this.$onClick, composer, flags);
        return Unit.INSTANCE;
    }
}
