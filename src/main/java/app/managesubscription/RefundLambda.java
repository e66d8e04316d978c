/*
 * A no-argument function whose type picks the action. Type 0 starts a Braintree refund request
 * through the fragment's view model. Any other type invokes the receiver as a Function0. Both
 * paths return Unit right away; the refund outcome arrives later through the Rx consumers, not as
 * the return value.
 */
package app.managesubscription;

import com.jalromex.sleepstories.ui.settings.managesubscription.ManageSubscriptionFragment;

import ui.components.DisposableUtils;

import f1.l3_2;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public final class RefundLambda implements Function0 {
    public final int type;
    public final Object receiver;

    public RefundLambda(int type, Object receiver) {
        this.type = type;
        this.receiver = receiver;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                // Sets refundInProgress before the refund request starts. Results arrive through
                // g(Schedulers.io()): success goes to l3_2, and errors go to MultiErrorCallback through
                // ConsumerAdapter type 0.
                ManageSubscriptionViewModel viewModel = ((ManageSubscriptionFragment) this.receiver).getViewModel();
                // The flag is set before subscribing, so it is already true even if the request
                // fails at once.
                viewModel.refundInProgress.i(Boolean.TRUE);
                CompositeDisposable disposables = viewModel.disposables;
                io.reactivex.rxjava3.core.Single refund = viewModel.planRepository.refundBraintreeSubscription().subscribeOn(Schedulers.io());
                l3_2 onSuccess = new l3_2(1, viewModel);
                ii.f_2 successConsumer = new ii.f_2(onSuccess);
                MultiErrorCallback onError = new MultiErrorCallback(0, viewModel);
                ConsumerAdapter errorConsumer = new ConsumerAdapter(0, onError);
                // One observer carries both consumers, so a single Disposable covers the whole
                // request.
                io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver observer = new io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver<>(successConsumer, errorConsumer);
                refund.subscribe(observer);
                // Adding the observer to the view model's disposables means onCleared cancels a
                // refund that is still in flight.
                DisposableUtils.addTo(disposables, observer);
                return Unit.INSTANCE;
            default:
                ((Function0) this.receiver).invoke();
                return Unit.INSTANCE;
        }
    }
}
