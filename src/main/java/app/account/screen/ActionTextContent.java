package app.account.screen;

import f1.b2_2;
import f1.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import n1.j_2;

import z0.g0_2;

public final class ActionTextContent implements Function2 {
    public final Function0 action;
    public final b2_2 style;
    public final String label;

    public ActionTextContent(Function0 action, b2_2 style, String label) {
        this.action = action;
        this.style = style;
        this.label = label;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        q_2 it2 = (q_2) obj;
        int $changed = ((Integer) obj2).intValue();
        if (it2.B($changed & 1, ($changed & 3) != 2)) {
            Function0 action = this.action;
            // The handler is rebuilt only when this check on action is true or the slot is empty.
            // style is not checked, so a new style alone keeps the old handler.
            boolean $dirty2 = it2.L(action);
            Object it3 = it2.g();
            if ($dirty2 || it3 == q_2.a_2.a) {
                it3 = new androidx.window.area.a_2(2, action, this.style);
                it2.E(it3);
            }
            g0_2.b((Function0) it3, null, j_2.b(1849757479, new ButtonTextAction(label), it2), it2, 805306368, 510);
        } else {
            it2.v();
        }
        return Unit.INSTANCE;
    }
}
