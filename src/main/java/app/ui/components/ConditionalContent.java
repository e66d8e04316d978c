/*
 * Composes an expandable selector inside renderThemeOverlay and holds a text state for it that
 * lasts across recompositions. The expanded flag and both callbacks pass unchanged into
 * ExpandableSelectorContent, together with that state.
 */
package app.ui.components;

import app.ui.compose.MainComposables;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ConditionalContent implements Function2 {
    public final boolean $expanded;
    public final Function0 $onDismissRequest;
    public final Function1 $onSelect;

    public ConditionalContent(boolean expanded, Function0 onDismissRequest, Function1 onSelect) {
        $expanded = expanded;
        $onDismissRequest = onDismissRequest;
        $onSelect = onSelect;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            // Remembered text state, starting empty.
            Object remembered = composer.rememberedValue();
            // The state is built only when the slot holds the empty marker, which happens on the
            // first pass. Later passes reuse it, so text entered earlier is kept.
            if (remembered == Composer.Companion.getEmpty()) {
                remembered = f1.r4_2.h("");
                composer.updateRememberedValue(remembered);
            }
            MutableState textState = (MutableState) remembered;
            // The same textState instance reaches the selector on every pass, so the selector and
            // this class share one state. The value 6 goes in as the overlay's flags.
            MainComposables.renderThemeOverlay(n1.j_2.b(1355985641,
                    new ExpandableSelectorContent($expanded, textState, $onDismissRequest, $onSelect), composer),
                    composer, 6);
        } else {
            // Skipping still has to advance past this group.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
