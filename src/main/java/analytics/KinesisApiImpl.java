package analytics;

import android.content.Context;

import com.amazonaws.mobileconnectors.kinesis.kinesisrecorder.KinesisFirehoseRecorder;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

/**
 * The log sink of the analytics records: each record is saved by the Kinesis Firehose recorder,
 * and saved records are submitted every FLUSH_TIMEOUT (KinesisStartCoroutine) and on flush
 * (KinesisFlushCoroutine), until five submissions have failed.
 */
public final class KinesisApiImpl implements LogSink {

    /** Time between automatic flushes, in milliseconds. */
    public static final long FLUSH_TIMEOUT = 60_000L;

    /** The Firehose delivery stream the records are saved for. */
    public static final String STREAM_NAME = "analytics-events";

    public final Context context;
    public final KinesisFirehoseRecorder firehoseRecorder;
    /** Failed submissions so far. */
    public int attemptCount;
    public final CoroutineScope scope;

    public KinesisApiImpl(Context context, KinesisFirehoseRecorder firehoseRecorder) {
        this.context = context;
        this.firehoseRecorder = firehoseRecorder;
        this.scope = CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getIO()));
        start();
    }

    /** Starts the periodic flush in this sink's scope. */
    public void start() {
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new KinesisStartCoroutine(this, null));
    }

    @Override
    public void log(String message) {
        firehoseRecorder.saveRecord(message, STREAM_NAME);
    }

    /** Submits the saved records in the background, under the same failure cap. */
    @Override
    public void flush() {
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new KinesisFlushCoroutine(this, null));
    }

    /** A failed submission is reported to crash reporting; the records stay saved. */
    public void handleFailure(Exception e) {
        FirebaseCrashlytics.getInstance().recordException(e);
    }
}
