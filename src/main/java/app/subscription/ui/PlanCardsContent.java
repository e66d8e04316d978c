/*
 * Keeps a plan list, size, selection callback, layout settings, modifier and optional card height,
 * and replays them into PeriodSelector.Content when invoked with a Composer.
 */
package app.subscription.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PlanCardsContent implements Function2 {
    public final ArrayList $plans;
    public final int $size;
    public final Function1 $onSelect;
    public final SubscribeLayoutSettings $settings;
    public final Modifier $modifier;
    /**
     * May be null; it is passed through as is for PeriodSelector.Content to handle.
     */
    public final Integer $mainCardHeight;

    public PlanCardsContent(ArrayList list, int i, Function1 function1, SubscribeLayoutSettings subscribeLayoutSettings, Modifier modifier, Integer num, int i2) {
        this.$plans = list;
        this.$size = i;
        this.$onSelect = function1;
        this.$settings = subscribeLayoutSettings;
        this.$modifier = modifier;
        this.$mainCardHeight = num;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Uses the fixed value 24961 for the changed flags rather than one given by the caller,
        // and ignores the second invoke argument.
        PeriodSelector.Content(this.$plans, this.$size, this.$onSelect, this.$settings, this.$modifier, this.$mainCardHeight, composer, RecomposeScopeImplKt.updateChangedFlags(24961));
        return Unit.INSTANCE;
    }
}
