/*
 * One-shot coroutine that shows the parental gate failure message as a toast and then clears the
 * purchase error held by the SubscribeViewModel. It never suspends: invoke builds a fresh instance
 * through create and runs invokeSuspend at once, which does its work and returns Unit. The Context
 * supplies the message text, and the view model is only touched after the toast call.
 */
package app.subscription.ui;

import android.content.Context;

import app.subscribe.SubscribeViewModel;
import app.ui.common.ToastFactory2;

import com.jalromex.sleepstories.R;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.jalromex.sleepstories.ui.subscription.components.SubscribeLayoutKt$SubscribeLayout$3$1", f = "SubscribeLayout.kt", l = {}, m = "invokeSuspend", v = 1)
public final class ParentalGateFailedCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context $context;
    public final SubscribeViewModel $viewModel;

    public ParentalGateFailedCoroutine(Context context, SubscribeViewModel subscribeViewModel, Continuation<? super ParentalGateFailedCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.$context = context;
        this.$viewModel = subscribeViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each launch gets its own copy with the same context and view model, so no state carries
        // over between runs.
        return (Continuation<Unit>) (Continuation) new ParentalGateFailedCoroutine(this.$context, this.$viewModel, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The scope argument is only cast and passed to create; the body itself never reads it.
        return ((ParentalGateFailedCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before any side effect happens.
        ResultKt.throwOnFailure(obj);
        Context context = this.$context;
        // The message is read from string resources through the captured context each time the
        // coroutine runs.
        ToastFactory2.showText(context, context.getResources().getString(R.string.parental_gate_failed_error), -1,
                null, 8);
        // Clearing happens only after the toast has been requested.
        this.$viewModel.clearPurchaseError();
        return Unit.INSTANCE;
    }
}
