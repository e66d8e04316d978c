/*
 * Holds the manage-subscription screen's state and one-shot events as LiveData and LiveEvent
 * fields for the UI to observe. A coroutine started in the constructor collects subscription syncs
 * through SubscriptionSyncCollector for the view model's lifetime. routeByPlatform reads the
 * account's subscription and fires at most one provider-specific manage event.
 * requestSubscriptionRefresh asks the service manager for a full sync, and loadCancelInstructions
 * fetches cancel instructions on the io scheduler. Rx subscriptions started here and by
 * RefundLambda go into one CompositeDisposable, which onCleared disposes.
 */
package app.managesubscription;

import android.net.Uri;

import app.analytics.ServiceLocator;

import androidx.lifecycle.ViewModel;

import com.jalromex.sleepstories.data.CancelSubscriptionData;
import com.jalromex.sleepstories.data.DataCacheManager;
import com.jalromex.sleepstories.data.RefundSubscriptionData;
import com.jalromex.sleepstories.data.account.AccountManager;
import com.jalromex.sleepstories.data.model.Account;
import com.jalromex.sleepstories.data.model.PlatformTypeEnum;
import com.jalromex.sleepstories.data.model.network.Subscription;
import com.jalromex.sleepstories.data.model.network.SubscriptionType;
import com.jalromex.sleepstories.data.subscription.SubscriptionServiceManager;
import com.jalromex.sleepstories.networking.restapi.SubscriptionPlanRepository;

import ui.components.DisposableUtils;
import ui.components.LiveEvent;
import ui.components.Resource;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

public final class ManageSubscriptionViewModel extends ViewModel {
    public Integer googlePlanId;
    public Integer amazonPlanId;
    public Integer applePlanId;
    /**
     * Run by FragmentLambda type 0 when it is not null; while it is null, that call does nothing.
     */
    public Function0<Unit> onRefundComplete;
    public boolean isRefreshing;
    public final AccountManager accountManager;
    public final SubscriptionServiceManager subscriptionServiceManager;
    public final SubscriptionPlanRepository planRepository;
    public final ServiceLocator serviceLocator;
    public final DataCacheManager dataCacheManager;
    /**
     * requestSubscriptionRefresh posts a Resource.Result built from three nulls here each time a
     * refresh is requested.
     */
    public final LiveEvent<Resource<SubscriptionState>> subscriptionState;
    /**
     * Fired by routeByPlatform when the provider maps to 1 (GOOGLE).
     */
    public final LiveEvent<Unit> manageGoogleSubscription;
    /**
     * Fired by routeByPlatform when the provider maps to 2 (AMAZON).
     */
    public final LiveEvent<Unit> manageAmazonSubscription;
    public final androidx.lifecycle.MutableLiveData<Unit> subscriptionChanged;
    public final androidx.lifecycle.MutableLiveData<Unit> subscriptionRefreshed;
    public final LiveEvent<Uri> openUrl;
    public final androidx.lifecycle.MutableLiveData<CancelSubscriptionData> cancelInstructions;
    public final androidx.lifecycle.MutableLiveData<RefundSubscriptionData> refundData;
    /**
     * Fired by routeByPlatform when the provider maps to 3 (BRAINTREE).
     */
    public final LiveEvent<Unit> manageBraintreeSubscription;
    public final LiveEvent<Unit> cancelSuccess;
    public final LiveEvent<String> errorMessage;
    public final LiveEvent<String> successMessage;
    public final LiveEvent<Unit> refundSuccess;
    public final LiveEvent<Unit> refundFailed;
    public final LiveEvent<Unit> cancelFailed;
    public final LiveEvent<Boolean> showRefundOption;
    /**
     * Set to true when loadCancelInstructions, RefundLambda type 0 and ViewModelAction type 0
     * start their requests.
     */
    public final LiveEvent<Boolean> refundInProgress;
    public final LiveEvent<Boolean> showCancelOption;
    public final LiveEvent<Boolean> showRestoreOption;
    /**
     * Fired in place of any provider event when the subscription type is PROMO.
     */
    public final LiveEvent<Unit> showPromoSubscription;
    public final LiveEvent<Unit> closeScreen;
    /**
     * Holds the observers from loadCancelInstructions and RefundLambda; it is disposed only in
     * onCleared.
     */
    public final CompositeDisposable disposables;
    /** The subscription's formatted end date, after a refresh. */
    public final LiveEvent<String> urlEvents = new LiveEvent<>();
    /** Fires after each subscription refresh. */
    public final LiveEvent<Unit> reloadEvents = new LiveEvent<>();
    /** Error messages to show. */
    public final LiveEvent<String> messageEvents = new LiveEvent<>();
    /** Set by SubscriptionSyncCollector after each subscription sync. */
    public final androidx.lifecycle.MutableLiveData<Boolean> loadingState = new androidx.lifecycle.MutableLiveData<>();
    public final androidx.lifecycle.MutableLiveData<Boolean> cancelInProgress = new androidx.lifecycle.MutableLiveData<>();
    public final androidx.lifecycle.MutableLiveData<Boolean> refundEnabled = new androidx.lifecycle.MutableLiveData<>();
    public final LiveEvent<Unit> noPlanEvents = new LiveEvent<>();

    /**
     * Every LiveData field is created before the sync collector is launched, so the collector,
     * which receives this view model, finds no field still null.
     */
    public ManageSubscriptionViewModel(AccountManager accountManager, SubscriptionServiceManager subscriptionServiceManager, SubscriptionPlanRepository planRepository, ServiceLocator serviceLocator, DataCacheManager dataCacheManager) {
        this.accountManager = accountManager;
        this.subscriptionServiceManager = subscriptionServiceManager;
        this.planRepository = planRepository;
        this.serviceLocator = serviceLocator;
        this.dataCacheManager = dataCacheManager;
        subscriptionState = new LiveEvent<>();
        manageGoogleSubscription = new LiveEvent<>();
        manageAmazonSubscription = new LiveEvent<>();
        subscriptionChanged = new androidx.lifecycle.MutableLiveData<>();
        subscriptionRefreshed = new androidx.lifecycle.MutableLiveData<>();
        openUrl = new LiveEvent<>();
        cancelInstructions = new androidx.lifecycle.MutableLiveData<>();
        refundData = new androidx.lifecycle.MutableLiveData<>();
        manageBraintreeSubscription = new LiveEvent<>();
        cancelSuccess = new LiveEvent<>();
        errorMessage = new LiveEvent<>();
        successMessage = new LiveEvent<>();
        refundSuccess = new LiveEvent<>();
        refundFailed = new LiveEvent<>();
        cancelFailed = new LiveEvent<>();
        showRefundOption = new LiveEvent<>();
        refundInProgress = new LiveEvent<>();
        showCancelOption = new LiveEvent<>();
        showRestoreOption = new LiveEvent<>();
        showPromoSubscription = new LiveEvent<>();
        closeScreen = new LiveEvent<>();
        disposables = new CompositeDisposable();
        // Each subscription sync rebuilds the screen's state, for as long as the view model lives.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new SubscriptionSyncCollector(this).collect(continuation));
    }

    @Override
    public final void onCleared() {
        // Disposing cancels the Rx requests still in flight, so their consumers do not run after
        // the view model is cleared.
        this.disposables.dispose();
    }

    /**
     * Returns without firing anything when there is no account or no subscription. A PROMO
     * subscription fires showPromoSubscription before the provider is read. For any other type,
     * the provider's WhenMappings value chooses the event: 1 goes to Google, 2 to Amazon and 3 to
     * Braintree. APPLE (4), a null provider (-1) and any unmapped provider (0) fire nothing. For
     * example, a non-promo BRAINTREE subscription gives 3 and fires manageBraintreeSubscription.
     */
    public final void routeByPlatform() {
        Account account = this.accountManager.getAccount();
        if (account == null) {
            return;
        }
        Subscription subscription = account.getSubscription();
        if (subscription == null) {
            return;
        }
        if (subscription.getType() == SubscriptionType.PROMO) {
            this.showPromoSubscription.i(Unit.INSTANCE);
            return;
        }
        PlatformTypeEnum provider = subscription.getProvider();
        int mapping;
        // Calling ordinal() on a null provider would throw, so null is given -1 first, which
        // matches no branch.
        if (provider == null) {
            mapping = -1;
        } else {
            mapping = WhenMappings.$SwitchMap$com$jalromex$sleepstories$data$model$PlatformTypeEnum[provider.ordinal()];
        }
        if (mapping == 1) {
            this.manageGoogleSubscription.i(Unit.INSTANCE);
        } else if (mapping == 2) {
            this.manageAmazonSubscription.i(Unit.INSTANCE);
        } else if (mapping == 3) {
            this.manageBraintreeSubscription.i(Unit.INSTANCE);
        }
    }

    /**
     * The result is posted right after the sync is triggered; it does not wait for the sync to
     * finish.
     */
    public final void requestSubscriptionRefresh() {
        this.subscriptionServiceManager.triggerFullSubscription();
        Resource.Result<SubscriptionState> result = new Resource.Result<>(null, null, null);
        this.subscriptionState.i(result);
    }

    /**
     * Sets refundInProgress to true and then subscribes to the cancel-instructions request on the
     * io scheduler. Success is handed to c1.u_2 type 1 wrapped in bc.h_2, and errors go to al.f0_2
     * type 1; both receive this view model.
     */
    public final void loadCancelInstructions() {
        this.refundInProgress.i(Boolean.TRUE);
        io.reactivex.rxjava3.core.Single instructions = this.planRepository.getCancelSubscriptionInstructions().subscribeOn(Schedulers.io());
        c1.u_2 onSuccess = new c1.u_2(1, this);
        bc.h_2 successConsumer = new bc.h_2(onSuccess);
        Consumer errorConsumer = (new al.f0_2(1, this))::invoke;
        io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver observer = new io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver<>(successConsumer, errorConsumer);
        instructions.subscribe(observer);
        // Registering the observer lets onCleared dispose the request if it is still pending.
        DisposableUtils.addTo(this.disposables, observer);
    }

    /**
     * Maps each PlatformTypeEnum ordinal to the branch number that routeByPlatform switches on.
     * Slots left at 0 match no branch. Each assignment catches NoSuchFieldError, so a missing enum
     * constant leaves its slot at 0 instead of failing class initialization.
     */
    public static final class WhenMappings {
        public static final int[] $SwitchMap$com$jalromex$sleepstories$data$model$PlatformTypeEnum;

        static {
            // The array is sized by the enum's constant count, so every ordinal is a valid index.
            int[] mappings = new int[PlatformTypeEnum.values().length];
            try {
                mappings[PlatformTypeEnum.GOOGLE.ordinal()] = 1;
            } catch (NoSuchFieldError e) {}
            try {
                mappings[PlatformTypeEnum.AMAZON.ordinal()] = 2;
            } catch (NoSuchFieldError e) {}
            try {
                mappings[PlatformTypeEnum.BRAINTREE.ordinal()] = 3;
            } catch (NoSuchFieldError e) {}
            try {
                mappings[PlatformTypeEnum.APPLE.ordinal()] = 4;
            } catch (NoSuchFieldError e) {}
            $SwitchMap$com$jalromex$sleepstories$data$model$PlatformTypeEnum = mappings;
        }
    }
}
