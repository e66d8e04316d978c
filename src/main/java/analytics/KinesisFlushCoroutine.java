/*
 * Coroutine body that runs once per auto-flush tick for a KinesisApiImpl. While the api's
 * attemptCount is below 5, it logs and calls d() on the api's firehoseRecorder. If that throws, it
 * raises attemptCount, logs the error and passes it to handleFailure. Once attemptCount reaches 5,
 * each later run only logs that the retry limit was reached.
 */
package analytics;

import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import timber.log.Timber;

@kotlin.coroutines.jvm.internal.DebugMetadata(
        c = "com.jalromex.sleepstories.analytics.loggers.kinesis.KinesisApiImpl$start$1$1",
        f = "KinesisApiImpl.kt",
        l = {},
        m = "invokeSuspend",
        v = 1
)

public final class KinesisFlushCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final KinesisApiImpl this$0;


    public final Object invokeSuspend(Object $result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);
        // The counter lives on the api, so it carries over between ticks. For example, at 4 a
        // failing flush raises it to 5, and the next tick takes the else branch.
        if (this.this$0.attemptCount < 5) {
            try {
                Timber.Forest log = Timber.Forest;
                String tag = "KinesisApi";
                log.tag(tag);
                log.d("flushing all records via auto flush");
                this.this$0.firehoseRecorder.d();
            } catch (Exception e) {
                KinesisApiImpl api = this.this$0;
                // Raised before handleFailure runs, so the count already includes this failure
                // when the handler is called.
                ++api.attemptCount;
                Timber.Forest errorLog = Timber.Forest;
                String errorTag = "KinesisApi";
                errorLog.tag(errorTag);
                errorLog.e(e, "error flushing records internal");
                this.this$0.handleFailure(e);
            }
        } else {
            Timber.Forest skipLog = Timber.Forest;
            String skipTag = "KinesisApi";
            skipLog.tag(skipTag);
            skipLog.d("max retry count reached, not flushing");
        }

        // The body never suspends and always completes with Unit, whether the flush succeeded,
        // failed or was skipped.
        return Unit.INSTANCE;
    }

    public final kotlin.coroutines.Continuation<Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
        // The value argument is ignored, and each call yields a fresh instance bound to the same
        // api.
        KinesisFlushCoroutine coroutine = new KinesisFlushCoroutine(this.this$0, (kotlin.coroutines.Continuation) completion);
        return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) coroutine;
    }

    public final Object invoke(Object p1, Object p2) {
        // Runs the body at once with Unit as the prior result, so throwOnFailure does not throw.
        return ((KinesisFlushCoroutine) (Object) this.create(p1, (kotlin.coroutines.Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    public KinesisFlushCoroutine(KinesisApiImpl api, kotlin.coroutines.Continuation<? super KinesisFlushCoroutine> $completion) {
        // Arity 2 matches the Function2 this lambda implements.
        super(2, (kotlin.coroutines.Continuation) $completion);
        this.this$0 = api;
    }
}
