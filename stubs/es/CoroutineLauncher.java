// Stands for kotlinx.coroutines.BuildersKt (kotlinx-coroutines) under the invented name
// es.CoroutineLauncher: launch(scope, context, start, block, mask) = launch$default, handed on to
// es.e_2.b.
package es;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

public final class CoroutineLauncher {
    private CoroutineLauncher() {
    }

    public static Job launch(CoroutineScope scope, CoroutineContext context, CoroutineStart start,
            Function2<? super CoroutineScope, ? super Continuation<? super kotlin.Unit>, ?> block, int mask) {
        return e_2.b(scope, context, start, (Function2) block, mask);
    }
}
