/*
 * Three Function0 callbacks share this class, chosen by kind. Kind 0 returns the JSON adapter of
 * the subscription popup trigger data source. Kind 1 runs a wrapped Function0. Any other kind acts
 * on an AccountSettingsViewModel. With an active subscription it gathers email, billing provider
 * type, SKU and order id into SubscriptionDetails and emits them. Otherwise it marks the delete
 * state LOADING and subscribes to the account deletion call, routing success and error to
 * callbacks bound to the view model.
 */
package com.jalromex.sleepstories.data.subscription;

import accountsettings.AccountSettingsViewModel;
import accountsettings.FunctionConsumer;
import accountsettings.IndexedFunctionConsumer;
import accountsettings.SubscriptionDetails;

import app.home.w0_2;

import io.reactivex.rxjava3.internal.operators.single.SingleSubscribeOn;

import com.jalromex.sleepstories.data.billing.SubscriptionRepository;
import com.jalromex.sleepstories.data.model.SubscriptionPurchase;
import com.jalromex.sleepstories.data.model.User;

import layout.k0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.playlist.details.u_2;

import io.reactivex.rxjava3.core.Single;

import app.scheduler.android.b_2;

import ui.components.f_2;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public final class SubscriptionAction implements Function0 {
    // Selects which of the callbacks sharing this class runs
    public final int kind;
    public final Object target;

    public SubscriptionAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return SubscriptionPopupTriggerSharedPrefsDataSource.createJsonAdapter((SubscriptionPopupTriggerSharedPrefsDataSource) this.target);
            case 1:
                {
                    ((Function0) this.target).invoke();
                    return Unit.INSTANCE;
                }
            default:
                {
                    AccountSettingsViewModel viewModel = (AccountSettingsViewModel) this.target;
                    // With an active subscription its details are reported instead of deleting the account
                    if (viewModel.hasActiveSubscription) {
                        SubscriptionRepository repository = viewModel.subscriptionRepository;
                        User user = viewModel.accountRepository.getAccount().getUser();
                        // Email, SKU and order id each fall back to an empty string, so
                        // SubscriptionDetails gets no null from these lookups.
                        String orderIdOrEmpty = "";
                        String email;
                        // A null user and a user whose email is null both give an empty email; the
                        // null check short-circuits before the field is read.
                        if (user == null || (email = user.email) == null) {
                            email = "";
                        }
                        // The billing provider type is sent as its enum constant name.
                        String typeName = viewModel.billingProvider.getType().name();
                        SubscriptionPurchase currentSubscription = repository.getCurrentSubscription();
                        String subscriptionSku;
                        if (currentSubscription == null
                                || (subscriptionSku = currentSubscription.getSubscriptionSku()) == null) {
                            subscriptionSku = "";
                        }
                        // The order id comes from a second getCurrentSubscription call; a null
                        // purchase or a null order id leaves it as the empty string.
                        SubscriptionPurchase latestSubscription = repository.getCurrentSubscription();
                        if (latestSubscription != null) {
                            String orderId = latestSubscription.getOrderId();
                            if (orderId != null) {
                                orderIdOrEmpty = orderId;
                            }
                        }
                        SubscriptionDetails details = new SubscriptionDetails(email, typeName, subscriptionSku, orderIdOrEmpty);
                        // Only the details are emitted on this branch; no deletion request is made
                        // and the delete state is not changed.
                        viewModel.subscriptionDetailsEvent.i(details);
                    } else {
                        // LOADING is set before the request is built and subscribed, so the state
                        // shows a request in progress before any result can arrive.
                        viewModel.deleteAccountState.i(w0_2.LOADING);
                        io.reactivex.rxjava3.disposables.CompositeDisposable disposables = viewModel.disposables;
                        // subscribeOn(Schedulers.io()) moves the deletion call off the calling
                        // thread.
                        SingleSubscribeOn deleteRequest = viewModel.accountApi.deleteAccount().subscribeOn(Schedulers.io());
                        b_2 mainScheduler = AndroidSchedulers.mainThread();
                        // The request is wrapped with the scheduler returned by AndroidSchedulers.mainThread(), and
                        // results are observed through that wrapper.
                        Single observed = new io.reactivex.rxjava3.internal.operators.single.SingleObserveOn<>(deleteRequest, mainScheduler);
                        // Success goes to u_2 (kind 1) wrapped in FunctionConsumer; errors go to
                        // k0_2 (kind 1) wrapped in IndexedFunctionConsumer (kind 0). Both are
                        // bound to the same view model.
                        u_2 onSuccess = new u_2(1, viewModel);
                        FunctionConsumer successConsumer = new FunctionConsumer(onSuccess);
                        k0_2 onError = new k0_2(1, viewModel);
                        IndexedFunctionConsumer errorConsumer = new IndexedFunctionConsumer(0, onError);
                        io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver observer = new io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver<>(successConsumer, errorConsumer);
                        // Subscribing starts the request. The observer, which is also a
                        // Disposable, is then passed to f_2.k with the view model's
                        // CompositeDisposable.
                        observed.subscribe(observer);
                        f_2.k(disposables, observer);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
