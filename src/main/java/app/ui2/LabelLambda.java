/*
 * Recomposition callback that calls Chips.LabelChip again with the modifier, label and flags it
 * captured.
 */
package app.ui2;

import com.jalromex.sleepstories.domain.Label;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for the label chip.
 */
public final class LabelLambda implements Function2 {
    public final Modifier modifier;
    public final Label label;
    /**
     * Changed flags captured from the original call. The value passed to invoke is ignored in
     * favor of these.
     */
    public final int changed;
    public final int defaults;

    public LabelLambda(Modifier modifier, Label label, int changed, int defaults) {
        this.modifier = modifier;
        this.label = label;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).getClass();
        // Or-ing in 1 sets the lowest bit before updateChangedFlags. For example, a stored 4
        // becomes 5, and a stored 5 stays 5.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // The defaults mask is forwarded unchanged.
        Chips.LabelChip(this.modifier, label, composer, updatedChanged, defaults);
        return Unit.INSTANCE;
    }
}
