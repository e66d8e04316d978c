/*
 * Composes content for the current SearchLoadState: z0.a3_2.a while Loading, z0.c2_2.a with a
 * remembered ClearSearchAction for Default, and nothing for any other state.
 */
package app.ui.components;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import b2.Colors;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class LoadingStateLambda implements Function2 {
    public final SearchLoadState state;
    public final z1.o_2 colors;
    public final Function0 onRetry;
    public final MutableState stateHolder;

    public LoadingStateLambda(SearchLoadState state, z1.o_2 colors, Function0 onRetry, MutableState stateHolder) {
        this.state = state;
        this.colors = colors;
        this.onRetry = onRetry;
        this.stateHolder = stateHolder;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Integer) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // Unless the low two bits of changed differ from 2, or the low bit forces a run,
        // shouldExecute may let the composer skip; skipToGroupEnd then keeps the earlier output.
        if (!composer.shouldExecute((changed & 3) != 2, (changed & 1))) {
            composer.skipToGroupEnd();
            return;
        }
        switch (this.state) {
            case Loading:
                // Each branch opens a replace group with its own fixed key, so switching state
                // replaces that branch's slots instead of reusing another branch's slots.
                composer.startReplaceGroup(-980966596);
                z0.a3_2.a(e0.h3_2.k(Modifier.Companion, 20), Colors.d, 2, 0L, 0, composer, 438);
                composer.endReplaceGroup();
                return;
            case Default: {
                composer.startReplaceGroup(-980633749);
                z1.o_2 colors = this.colors;
                boolean colorsChanged = composer.changedInstance(colors);
                Function0 onRetry = this.onRetry;
                // The cached action is rebuilt when colors is a different instance, when onRetry
                // changed, or when nothing is stored yet (the Empty sentinel). stateHolder is not
                // a key, so the cached action keeps the holder it was built with.
                boolean invalid = colorsChanged | composer.changed(onRetry);
                Object value = composer.rememberedValue();
                if (invalid || value == Composer.Companion.getEmpty()) {
                    value = new ClearSearchAction(colors, onRetry, this.stateHolder);
                    composer.updateRememberedValue(value);
                }
                z0.c2_2.a((kotlin.jvm.functions.Function0) value, null, false, ComposableLambdas.headerLambda, composer, 24576);
                composer.endReplaceGroup();
                return;
            }
            default:
                composer.startReplaceGroup(-980252511);
                composer.endReplaceGroup();
                return;
        }
    }
}
