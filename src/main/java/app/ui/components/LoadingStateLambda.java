package app.ui.components;

import kotlin.Unit;

public final class LoadingStateLambda implements fp.p_2 {
    public final SearchLoadState state;
    public final z1.o_2 colors;
    public final fp.a_2 onRetry;
    public final f1.b2_2 stateHolder;

    public LoadingStateLambda(SearchLoadState state, z1.o_2 colors, fp.a_2 onRetry, f1.b2_2 stateHolder) {
        this.state = state;
        this.colors = colors;
        this.onRetry = onRetry;
        this.stateHolder = stateHolder;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        invoke((f1.q_2) composer, ((Integer) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(f1.q_2 composer, int changed) {
        if (!composer.B((changed & 1), (changed & 3) != 2)) {
            composer.v();
            return;
        }
        // A null state throws NullPointerException at the switch.
        switch (this.state) {
            case Loading:
                // Every branch, the empty one included, opens with M under its own key and ends
                // with C. Keep the keys distinct and each pair intact.
                composer.M(-980966596);
                z0.a3_2.a(e0.h3_2.k(u1.j_2.a_2.a, 20), b2.c1_2.d, 2, 0L, 0, composer, 438);
                composer.C();
                return;
            case Default: {
                composer.M(-980633749);
                z1.o_2 colors = this.colors;
                boolean colorsChanged = composer.l(colors);
                fp.a_2 onRetry = this.onRetry;
                boolean invalid = colorsChanged | composer.L(onRetry);
                Object value = composer.g();
                // The action is rebuilt only when colors or onRetry changed or nothing is stored
                // yet; a new stateHolder alone keeps the old action.
                if (invalid || value == f1.q_2.a_2.a) {
                    value = new ClearSearchAction(colors, onRetry, this.stateHolder);
                    composer.E(value);
                }
                z0.c2_2.a((kotlin.jvm.functions.Function0) value, null, false, ComposableLambdas.headerLambda, composer, 24576);
                composer.C();
                return;
            }
            default:
                composer.M(-980252511);
                composer.C();
                return;
        }
    }
}
