/*
 * Redraws one plan card when recomposition restarts it. It stores every argument of
 * SubscriptionCard.show and, when invoked with a composer, calls the card again with exactly those
 * values.
 */
package app.subscription.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PlanButtonLambda implements Function2 {
    public final Modifier $modifier;
    public final Function0 $onClick;
    public final OneSubOffer $planType;
    public final String $secondaryText;
    public final SubscribeLayoutSettings $styles;
    public final String $tagText;
    public final String $titleText;

    /**
     * Argument order is plan type, title, secondary text, tag, click handler, styles, modifier.
     * The three strings share a type, so swapping them compiles but mislabels the card.
     */
    public PlanButtonLambda(OneSubOffer oneSubOffer, String str, String str2, String str3, Function0 function0, SubscribeLayoutSettings subscribeLayoutSettings, Modifier modifier2, int i) {
        this.$planType = oneSubOffer;
        this.$titleText = str;
        this.$secondaryText = str2;
        this.$tagText = str3;
        this.$onClick = function0;
        this.$styles = subscribeLayoutSettings;
        this.$modifier = modifier2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument of invoke is ignored; the changed flags are rebuilt from the
        // constant 1 on every call.
        SubscriptionCard.show(this.$planType, this.$titleText, this.$secondaryText, this.$tagText, this.$onClick, this.$styles, this.$modifier, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
