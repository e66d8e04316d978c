/*
 * Starts the preview ticker inside the coroutine scope handed to invoke. It builds an interval
 * flow from a one-second and a zero-second duration, moves the upstream to the IoScheduler
 * context, runs a PreviewTickCoroutine for each emission and wraps the chain in a catching flow
 * that logs failures through PreviewErrorCoroutine. The collection is launched in that scope, and
 * the body returns at once without waiting for any tick.
 */
package app.playback2;

import kotlinx.coroutines.flow.FlowKt;
import com.jalromex.sleepstories.media.service.MediaPlaybackService;

import kotlin.coroutines.Continuation;
import app.interactive2.IntervalFlowSuspend;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

import flows.CatchingFlow;
import kotlinx.coroutines.flow.Flow;
import flows.LambdaFlow;
import flows.LoadRetryCallback;

import schedulers.IoScheduler;

import timing.DurationUnit;
import timing.DurationUtils;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * The coroutine that starts the preview ticker: it ticks every second on the IO scheduler, runs
 * {@link PreviewTickCoroutine} on each tick and logs errors with {@link PreviewErrorCoroutine}.
 */
@DebugMetadata(c = "com.jalromex.sleepstories.media.service.MediaPlaybackService$startPreviewTicker$1", f = "MediaPlaybackService.kt", l = {}, m = "invokeSuspend", v = 1)
public final class PreviewTickerCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // Set by create from invoke's first argument and read by invokeSuspend as the scope that owns
    // the ticker's job.
    public Object scope;
    public final MediaPlaybackService service;

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineScope cancelScopeOnExitTimeout2 = (CoroutineScope) scope;
        ResultKt.throwOnFailure($result);

        DurationUnit unit = DurationUnit.SECONDS;
        long duration = DurationUtils.toDuration(1, unit);
        long delay = DurationUtils.toDuration(0, unit);
        IntervalFlowSuspend flow = new IntervalFlowSuspend(delay, duration, null);
        LambdaFlow ticks = new LambdaFlow<>(flow);
        Flow flowOnSuspend = FlowKt.flowOn(ticks, IoScheduler.INSTANCE);
        LoadRetryCallback onEachLatest = new LoadRetryCallback(flowOnSuspend, new PreviewTickCoroutine(service, null));
        // The job lives in the given scope, so cancelling that scope stops the ticks; the catching
        // wrapper sits outermost, around both the tick handler and the interval.
        FlowKt.launchIn(new CatchingFlow(onEachLatest, new PreviewErrorCoroutine(3, null)), cancelScopeOnExitTimeout2);
        return Unit.INSTANCE;
    }

    public PreviewTickerCoroutine(MediaPlaybackService service, Continuation<? super PreviewTickerCoroutine> completion) {
        super(2, (Continuation) completion);
        this.service = service;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        PreviewTickerCoroutine coroutine = new PreviewTickerCoroutine(this.service, (Continuation) completion);
        coroutine.scope = value;
        return (Continuation) coroutine;
    }

    // Always goes through create so that scope is set before the body runs.
    @Override
    public final Object invoke(Object value1, Object value2) {
        return ((PreviewTickerCoroutine) (Object) this.create((CoroutineScope) value1, (Continuation) value2)).invokeSuspend(Unit.INSTANCE);
    }
}
