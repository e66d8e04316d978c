/*
 * Logs a failure raised in the preview ticker's flow: invoke makes a new instance that holds the
 * throwable and runs its body at once, and the body writes the error under the playback service
 * tag and returns Unit.
 */
package app.playback2;

import kotlin.coroutines.Continuation;

import timber.log.Timber;

import kotlin.jvm.functions.Function3;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Logs an error thrown by the preview ticker.
 */
@DebugMetadata(c = "com.jalromex.sleepstories.media.service.MediaPlaybackService$startPreviewTicker$1$2", f = "MediaPlaybackService.kt", l = {}, m = "invokeSuspend", v = 1)
public final class PreviewErrorCoroutine extends SuspendLambda implements Function3<Object, Object, Object, Object> {

    public Throwable error;

    public PreviewErrorCoroutine(int arity, Continuation<? super PreviewErrorCoroutine> completion) {
        super(arity, (Continuation) completion);
    }

    // The collector argument is ignored, and the error goes into a fresh instance, so the instance
    // handed to the catching flow keeps a null error.
    @Override
    public final Object invoke(Object collector, Object throwable, Object continuation) {
        Throwable cause = (Throwable) throwable;
        Continuation completion = (Continuation) continuation;
        PreviewErrorCoroutine coroutine = new PreviewErrorCoroutine(3, completion);
        coroutine.error = cause;
        return coroutine.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {

        Throwable ex = this.error;
        // Rethrows only if the value passed in is a failed Result, and invoke always passes Unit.
        ResultKt.throwOnFailure(value);

        Timber.tag("MediaPlaybackService");
        Timber.e(ex, "error updating elapsed time");

        return Unit.INSTANCE;
    }
}
