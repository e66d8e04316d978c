package analytics;

import fp.p_2;
import kotlin.ResultKt;
import kotlin.Unit;

/**
 * Runs once per interval emission. It flushes firehoseRecorder until five failed attempts are
 * counted, then only logs.
 */
@yo.e_2(
        c = "com.jalromex.sleepstories.analytics.loggers.kinesis.KinesisApiImpl$start$1$1",
        f = "KinesisApiImpl.kt",
        l = {},
        m = "invokeSuspend",
        v = 1
)

public final class KinesisFlushCoroutine extends yo.i_2 implements p_2 {

    public final KinesisApiImpl this$0;


    public final Object invokeSuspend(Object $result) {
        xo.a_2 suspended = xo.a_2.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);
        // Counts 0 to 4 allow a flush. This class only ever increments attemptCount, on failure.
        if (this.this$0.attemptCount < 5) {
            try {
                eu.a_2.b_2 log = eu.a_2.a;
                String tag = "KinesisApi";
                log.o(tag);
                log.a("flushing all records via auto flush");
                this.this$0.firehoseRecorder.d();
            } catch (Exception e) {
                KinesisApiImpl api = this.this$0;
                // Incremented before handleFailure, so the failure still counts if handleFailure
                // throws.
                ++api.attemptCount;
                eu.a_2.b_2 errorLog = eu.a_2.a;
                String errorTag = "KinesisApi";
                errorLog.o(errorTag);
                errorLog.f(e, "error flushing records internal");
                this.this$0.handleFailure(e);
            }
        } else {
            eu.a_2.b_2 skipLog = eu.a_2.a;
            String skipTag = "KinesisApi";
            skipLog.o(skipTag);
            skipLog.a("max retry count reached, not flushing");
        }

        return Unit.INSTANCE;
    }

    // value is ignored; this body needs nothing from the scope.
    public final wo.d_2<Unit> create(Object value, wo.d_2<?> completion) {
        KinesisFlushCoroutine coroutine = new KinesisFlushCoroutine(this.this$0, (wo.d_2) completion);
        return (wo.d_2<Unit>) (wo.d_2) coroutine;
    }

    public final Object invoke(Object p1, Object p2) {
        return ((KinesisFlushCoroutine) (Object) this.create(p1, (wo.d_2) p2)).invokeSuspend(Unit.INSTANCE);
    }

    public KinesisFlushCoroutine(KinesisApiImpl api, wo.d_2<? super KinesisFlushCoroutine> $completion) {
        super(2, (wo.d_2) $completion);
        this.this$0 = api;
    }
}
