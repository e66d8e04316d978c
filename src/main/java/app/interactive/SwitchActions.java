/*
 * Kotlin no-argument function with five kinds, each casting target to its own type. Kind 0
 * finishes the landing activity, and kind 1 returns the largest c() value found among the f3.x_2
 * items in target's list e. Kind 2 calls target's j0 with the negation of i0, and kind 3 passes
 * the u2.f0_2 from u2.k_2.f to w unless its P flag is set. Any other kind runs target as a
 * Function0.
 */
package app.interactive;

import com.zaltevio.interactives.landing.InteractiveLandingActivity;

import java.util.ArrayList;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class SwitchActions implements Function0 {
    public final int kind;
    public final Object target;

    public SwitchActions(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((InteractiveLandingActivity) this.target).finish();
                return Unit.INSTANCE;
            case 1:
                ArrayList arrayList = ((f3.t_2) this.target).e;
                f3.x_2 best = null;
                // An empty list leaves best null, so the method returns 0.0f.
                if (!arrayList.isEmpty()) {
                    best = (f3.x_2) arrayList.get(0);
                    float bestValue = best.a.i.c();
                    int lastIndex = q6.d_2.h(arrayList);
                    if (1 <= lastIndex) {
                        int i = 1;
                        while (true) {
                            Object obj = arrayList.get(i);
                            float value = ((f3.x_2) obj).a.i.c();
                            // best changes only when strictly greater by Float.compare, so ties
                            // keep the earlier item. For example, with lastIndex 2 and values 2.0,
                            // 5.0, 5.0, best becomes index 1 and 5.0 is returned. Float.compare
                            // orders NaN above every number, so a NaN value wins.
                            if (Float.compare(bestValue, value) < 0) {
                                best = (f3.x_2) obj;
                                bestValue = value;
                            }
                            if (i == lastIndex) {
                                break;
                            }
                            i++;
                        }
                    }
                }
                if (best != null) {
                    // c() is read again from the chosen item rather than taken from bestValue.
                    return Float.valueOf(best.a.i.c());
                }
                return Float.valueOf(0.0f);
            case 2:
                l0.e_2 toggle = (l0.e_2) this.target;
                // Only the j0 callback receives the flipped value; this code does not change i0
                // itself.
                toggle.j0.invoke(!toggle.i0);
                return Unit.INSTANCE;
            case 3:
                u2.f0_2 node = u2.k_2.f((w0.i_2) this.target);
                if (!node.P) {
                    u2.j0_2.a(node).w(node);
                }
                return Unit.INSTANCE;
            default:
                ((Function0) this.target).invoke();
                return Unit.INSTANCE;
        }
    }
}
