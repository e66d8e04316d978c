/*
 * Click action with two steps. It first reports the current index of a Tab through callback,
 * together with the string "1". It then hands scope and a new TabClickCoroutine, built from
 * dispatcher and delayMillis, to es.e_2.b. The report happens synchronously before that handoff.
 */
package app.ui.components;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class LaunchDelayedAction implements Function0 {
    public final Function2<Integer, String, Unit> callback;
    public final Tab itemSource;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final g0.s0_2 dispatcher;
    public final int delayMillis;

    public LaunchDelayedAction(final Function2 callback, final Tab itemSource, final kotlinx.coroutines.CoroutineScope scope, final g0.s0_2 dispatcher, final int delayMillis) {
        this.callback = callback;
        this.itemSource = itemSource;
        this.scope = scope;
        this.dispatcher = dispatcher;
        this.delayMillis = delayMillis;
    }

    @Override
    public final Object invoke() {
        // The index is an Integer read at click time, so whatever value it holds at that moment,
        // null included, is what callback receives.
        final Integer index = this.itemSource.index;
        this.callback.invoke(index, "1");
        // The two nulls and the 3 are fixed arguments of this call, and a fresh coroutine object
        // is created on every click.
        es.e_2.b(this.scope, null, null, new TabClickCoroutine(this.dispatcher, this.delayMillis, null), 3);
        return Unit.INSTANCE;
    }
}
