/*
 * Draws g0_2.b with the label, wrapped in ButtonTextAction, as content and a remembered callback
 * built from the action and the shared style state.
 */
package app.account.screen;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import n1.j_2;

import z0.g0_2;

public final class ActionTextContent implements Function2 {
    public final Function0 action;
    public final MutableState style;
    public final String label;

    public ActionTextContent(Function0 action, MutableState style, String label) {
        this.action = action;
        this.style = style;
        this.label = label;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer it2 = (Composer) obj;
        int $changed = ((Integer) obj2).intValue();
        // Runs the body unless the low two bits of $changed equal 2 and skipping is allowed; a
        // $changed of 2 passes false, so skipToGroupEnd keeps the last output.
        if (it2.shouldExecute(($changed & 3) != 2, $changed & 1)) {
            Function0 action = this.action;
            boolean $dirty2 = it2.changed(action);
            Object it3 = it2.rememberedValue();
            // Rebuilds the callback on first composition, when the slot is Empty, or when the
            // action differs; a style change alone keeps the old one.
            if ($dirty2 || it3 == Composer.Companion.getEmpty()) {
                it3 = new androidx.window.area.a_2(2, action, this.style);
                it2.updateRememberedValue(it3);
            }
            g0_2.b((Function0) it3, null, j_2.b(1849757479, new ButtonTextAction(label), it2), it2, 805306368, 510);
        } else {
            it2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
