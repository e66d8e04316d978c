/*
 * Replays ParentalGateComposables.ParentalGateScreen with the sixteen arguments captured at
 * construction, passed in the same order as the fields. The generic invoke unboxes the composer
 * and the changed int. The typed invoke ignores that int in favour of the stored flag words.
 */
package app.ui.components;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class TextFieldLambda2 implements Function2 {
    public final Modifier modifier;
    public final Function1 onValueChange;
    public final String title;
    public final String subtitle;
    public final String hint;
    public final boolean enabled;
    public final boolean readOnly;
    public final Function1 onFocus;
    public final int minLines;
    public final int maxLines;
    public final v1.q_2 textStyle;
    public final int keyboardType;
    public final int imeAction;
    public final Function1 keyboardActions;
    public final Function1 visualTransformation;
    public final boolean singleLine;
    /**
     * changedA and changedB are two flag words and mask is a third. All three come from the caller
     * and are stored without checks.
     */
    public final int changedA;
    public final int changedB;
    public final int mask;

    /**
     * Nothing is copied: the Function1 callbacks and textStyle are shared with the caller, and
     * minLines and maxLines are not checked against each other here.
     */
    public TextFieldLambda2(Modifier modifier, Function1 onValueChange, String title, String subtitle, String hint, boolean enabled, boolean readOnly, Function1 onFocus, int minLines, int maxLines, v1.q_2 textStyle, int keyboardType, int imeAction, Function1 keyboardActions, Function1 visualTransformation, boolean singleLine, int changedA, int changedB, int mask) {
        this.modifier = modifier;
        this.onValueChange = onValueChange;
        this.title = title;
        this.subtitle = subtitle;
        this.hint = hint;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.onFocus = onFocus;
        this.minLines = minLines;
        this.maxLines = maxLines;
        this.textStyle = textStyle;
        this.keyboardType = keyboardType;
        this.imeAction = imeAction;
        this.keyboardActions = keyboardActions;
        this.visualTransformation = visualTransformation;
        this.singleLine = singleLine;
        this.changedA = changedA;
        this.changedB = changedB;
        this.mask = mask;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Integer) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // changedA gets its low bit set before updateChangedFlags, changedB goes through
        // updateChangedFlags unchanged, and mask is passed raw, so only the first word carries the
        // bit that shouldExecute reads.
        ParentalGateComposables.ParentalGateScreen(this.modifier, this.onValueChange, this.title, this.subtitle, this.hint, this.enabled, this.readOnly, this.onFocus, this.minLines, this.maxLines, this.textStyle, this.keyboardType, this.imeAction, this.keyboardActions, this.visualTransformation, this.singleLine, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedA | 1), RecomposeScopeImplKt.updateChangedFlags(this.changedB), this.mask);
    }
}
