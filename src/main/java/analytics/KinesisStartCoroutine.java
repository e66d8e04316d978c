/*
 * Coroutine body that starts periodic flushing for a KinesisApiImpl. It builds an i0_2 flow around
 * an IntervalFlowSuspend created with 0L and KinesisApiImpl.FLUSH_TIMEOUT, and moves that flow
 * onto ns.b_2.b with flowOn. It then pairs the flow with a KinesisFlushCoroutine in d0_2 and
 * launches the result in the receiving CoroutineScope. It returns as soon as the collection is
 * launched, so flushing keeps running for as long as that scope does.
 */
package analytics;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.CoroutineScope;
import es.u0_2;
import app.interactive2.IntervalFlowSuspend;
import kotlin.jvm.functions.Function2;
import hs.d0_2;
import hs.i0_2;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@kotlin.coroutines.jvm.internal.DebugMetadata(
        c = "com.jalromex.sleepstories.analytics.loggers.kinesis.KinesisApiImpl$start$1",
        f = "KinesisApiImpl.kt",
        l = {},
        m = "invokeSuspend",
        v = 1
)
public final class KinesisStartCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public Object p$;
    public final KinesisApiImpl this$0;

    @Override
    public final Object invokeSuspend(Object $result) {
        // The scope comes from p$, which create fills from invoke's first argument.
        CoroutineScope $this$launch = (CoroutineScope) p$;
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);
        long flushInterval = KinesisApiImpl.FLUSH_TIMEOUT;
        kotlin.time.Duration.Companion durationCompanion = kotlin.time.Duration.Companion;
        IntervalFlowSuspend intervalBlock = new IntervalFlowSuspend(0L, flushInterval, null);
        i0_2 intervalFlow = new i0_2<>(intervalBlock);
        kotlinx.coroutines.CoroutineDispatcher dispatcher = u0_2.a;
        kotlinx.coroutines.flow.Flow dispatchedFlow = FlowKt.flowOn(intervalFlow, ns.b_2.b);
        // A single flush coroutine is built with no completion; it holds the same api, so every
        // tick shares that api's attemptCount.
        KinesisFlushCoroutine flushAction = new KinesisFlushCoroutine(this.this$0, null);
        // Run the flush action on every emission of the interval flow, within this scope
        FlowKt.launchIn(new d0_2(dispatchedFlow, flushAction), $this$launch);
        return Unit.INSTANCE;
    }

    public final kotlin.coroutines.Continuation<Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
        KinesisStartCoroutine coroutine = new KinesisStartCoroutine(this.this$0, (kotlin.coroutines.Continuation) completion);
        // invokeSuspend casts p$ to CoroutineScope, so value must be that type.
        coroutine.p$ = value;
        return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) coroutine;
    }

    public final Object invoke(Object p1, Object p2) {
        // Runs the body synchronously; because it never suspends, it returns Unit right after the
        // collection is launched.
        return ((KinesisStartCoroutine) (Object) this.create(p1, (kotlin.coroutines.Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    public KinesisStartCoroutine(KinesisApiImpl $receiver, kotlin.coroutines.Continuation<? super KinesisStartCoroutine> $completion) {
        super(2, (kotlin.coroutines.Continuation) $completion);
        this.this$0 = $receiver;
    }
}
