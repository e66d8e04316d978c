/*
 * Captures everything needed to draw one sub-interest button and replays it into
 * GoalsComposables.renderSubInterestButton, so the button can be redrawn from a Composer alone.
 */
package app.goals;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.jalromex.sleepstories.data.model.SubInterestButton;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class InterestButtonContent implements Function2 {
    public final Modifier $modifier;
    public final SubInterestButton $interestButton;
    public final boolean $selected;
    /**
     * Click callback taking one argument, handed on unchanged; this class never calls it itself.
     */
    public final Function1 $onClick;
    public final GoalsSettings $content;
    public final int $$changed;

    public InterestButtonContent(Modifier modifier, SubInterestButton subInterestButton, boolean z, Function1 function1, GoalsSettings goalsSettings, int i) {
        this.$modifier = modifier;
        this.$interestButton = subInterestButton;
        this.$selected = z;
        this.$onClick = function1;
        this.$content = goalsSettings;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Argument order follows renderSubInterestButton: modifier, button data, selection flag,
        // callback, settings, then the Composer and the changed bits with the force bit set.
        GoalsComposables.renderSubInterestButton(this.$modifier, this.$interestButton, this.$selected, this.$onClick, this.$content, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
