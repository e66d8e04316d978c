/*
 * Builds a CrossPromoDismissCoroutine from the captured d5_2 and three MutableState fields. It
 * passes that object, together with the CoroutineScope held in onSave, to es.e_2.b and then
 * returns Unit.
 */
package app.tiles;

import app.ui.d5_2;

import kotlin.Unit;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;

public final class CoroutineLaunchLambda implements Function0 {
    public final kotlinx.coroutines.CoroutineScope onSave;
    public final d5_2 onClear;
    public final MutableState onRefresh;
    public final MutableState repository;
    public final MutableState scope;

    public CoroutineLaunchLambda(kotlinx.coroutines.CoroutineScope onSave, d5_2 onClear, MutableState onRefresh, MutableState repository,
            MutableState scope) {
        this.onSave = onSave;
        this.onClear = onClear;
        this.onRefresh = onRefresh;
        this.repository = repository;
        this.scope = scope;
    }

    @Override
    public final Object invoke() {
        // A new CrossPromoDismissCoroutine is built on each invoke, so repeated calls never share
        // one instance; its second and last arguments are always null.
        CrossPromoDismissCoroutine coroutine = new CrossPromoDismissCoroutine(this.onClear, null, this.onRefresh,
                this.repository, this.scope, null);
        es.e_2.b(this.onSave, null, null, coroutine, 3);
        return Unit.INSTANCE;
    }
}
