/*
 * delayCall wraps the delay and callback in a DelayCallSuspend, passes it to es.e_2.b together
 * with f0_2.a(b_2.b), and returns the Job it gets back.
 */
package app.interactive2;

import kotlinx.coroutines.Job;
import es.f0_2;
import es.u0_2;

import kotlin.jvm.functions.Function0;

import ns.b_2;
import kotlinx.coroutines.CoroutineDispatcher;

public final class CoroutineLauncher {
    public static final Job delayCall(Long delay, Function0 function0) {
        CoroutineDispatcher dispatcher = u0_2.a;
        return es.e_2.b(f0_2.a(b_2.b), null, null, new DelayCallSuspend(delay, function0, null), 3);
    }
}
