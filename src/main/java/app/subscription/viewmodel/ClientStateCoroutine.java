/*
 * Wraps the single suspend call billingUpdatesCoroutine(viewModel) as a two-argument coroutine
 * body so it can be launched as a job. invoke builds a fresh instance through create and runs
 * invokeSuspend, whose label field records progress. Label 0 starts the call and returns the
 * suspension marker if the call suspends. On resumption, label 1 only rethrows a failed result,
 * then finishes with Unit. The launch arguments are ignored, and only viewModel is carried into
 * each new instance.
 */
package app.subscription.viewmodel;

import app.subscribe.BillingUpdatesCoroutineKt;
import app.subscribe.SubscribeViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * The second job SubscriptionStartAction launches, once the view model is a billing client
 * listener: it follows the purchases the billing client reports (billingUpdatesCoroutine) for as
 * long as the scope lives.
 */
public final class ClientStateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SubscribeViewModel viewModel;
    public int label;

    /**
     * Arity 2 matches Function2: a receiver plus the continuation.
     */
    public ClientStateCoroutine(SubscribeViewModel viewModel, Continuation<? super ClientStateCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ClientStateCoroutine(this.viewModel, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ClientStateCoroutine) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(obj);
                this.label = 1;
                // label is set to 1 before the call so that a later resume takes the case 1 path
                // instead of starting the call again.
                if (BillingUpdatesCoroutineKt.billingUpdatesCoroutine(this.viewModel, this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(obj);
                break;
            default:
                // Reached only when label is neither 0 nor 1, and no code here sets such a value.
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
