package app.settings;

import java.util.List;

import app.home.HomeActionLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import okhttp3.Handshake;

import w.g2_2;

import z0.b3_2;
import z0.d1_2;
import z0.d3_2;
import z0.e1_2;

/**
 * One Function0 serves several call sites. `type` picks the branch and `target` is cast to what
 * that branch expects, so a mismatched pair throws ClassCastException.
 */
public final class ActionDispatcher implements Function0<Object> {
    public final int type;
    public final Object target;

    public ActionDispatcher(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.type) {
            case 0:
                ((SettingsViewModel) this.target).appSettingsEvent.i(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                return ((Handshake.Companion) null).b((List) this.target);
            case 2: {
                e1_2 node = (e1_2) this.target;
                // If the lookup yields null, any attached delegate is detached and node.P cleared.
                // Otherwise a delegate is built once and kept in node.P, so repeat calls never
                // attach a second.
                if (((b3_2) u2.i_2.a(node, d3_2.a)) == null) {
                    b1.a_2 current = node.P;
                    if (current != null) {
                        node.Z1(current);
                    }
                    node.P = null;
                } else if (node.P == null) {
                    d1_2 callback = new d1_2(node);
                    HomeActionLambda action = new HomeActionLambda(4, node);
                    c0.k_2 scrollState = node.L;
                    boolean z = node.M;
                    float f = node.N;
                    g2_2<Float> animationSpec = b1.i_2.a;
                    b1.a_2 delegate = new b1.a_2(scrollState, z, f, callback, action);
                    node.Y1(delegate);
                    node.P = delegate;
                }
                return Unit.INSTANCE;
            }
            // Any type other than 0–2 treats target as a Function0 and runs it.
            default:
                ((Function0) this.target).invoke();
                return Unit.INSTANCE;
        }
    }
}
