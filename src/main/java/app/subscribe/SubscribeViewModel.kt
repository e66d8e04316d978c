/*
 * Drives the subscription screen as a BillingClientListener: it loads the plan config for the
 * current screen type, tracks product selection and promo state, and reacts to billing callbacks.
 * All screen state lives in one MutableStateFlow of SubscribeUiState, which jobs and coroutines in
 * this package also update, and the screen reads it through uiStateFlow. A product choice may
 * first be stopped by the paywall prompt or the bundle check. Otherwise it arms
 * pendingResumeAction behind the parental gate, and billing callbacks then set the error, cancel
 * or already-purchased flags.
 */
package app.subscribe

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.ServiceLocator
import api.errors.RetryableException
import analytics.LogSink
import navigation.MainFlowNavigator
import com.jalromex.sleepstories.ui.subscribe.ScreenType
import com.jalromex.sleepstories.analytics.Action
import com.jalromex.sleepstories.analytics.Origin
import com.jalromex.sleepstories.analytics.purchase.ProductAnalyticsParams
import com.jalromex.sleepstories.analytics.purchase.ProductType
import com.jalromex.sleepstories.data.account.AccountAnalyticsParams
import com.jalromex.sleepstories.data.account.AccountManager
import com.jalromex.sleepstories.data.account.AccountRepository
import com.jalromex.sleepstories.data.account.PromoCodeRepository
import com.jalromex.sleepstories.data.billing.BillingClientListener
import com.jalromex.sleepstories.data.billing.BillingManager
import com.jalromex.sleepstories.data.general.AppInfoRepository
import com.jalromex.sleepstories.data.model.SubscriptionProductWithPrice
import com.jalromex.sleepstories.data.subscription.SubscriptionScreenConfigRepository
import com.jalromex.sleepstories.data.subscription.SubscriptionServiceManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber
import timber.log.a
import ui.components.Resource
import app.analytics2.logActionWithDefaults
import android.app.Activity
import android.content.Context
import app.subscription.ui.GeneralErrorToast
import app.subscription.ui.PurchaseSubscriptionCoroutine
import app.subscription.ui.ParentalGateFailedCoroutine
import app.subscription.ui.SubscriptionStartAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

class SubscribeViewModel(
    private val subscriptionScreenConfigRepository: SubscriptionScreenConfigRepository,
    @JvmField
    val analyticsTracker: ServiceLocator,
    val accountRepository: AccountRepository,
    @JvmField
    val subscriptionServiceManager: SubscriptionServiceManager,
    val accountManager: AccountManager,
    @JvmField
    val billingManager: BillingManager,
    val appInfoRepository: AppInfoRepository,
    @JvmField
    val savedStateHandle: SavedStateHandle,
    private val subscriptionEventSource: LogSink,
    val onboardingNavigator: MainFlowNavigator,
    val activityHolder: ActivityHolder,
    val promoCodeRepository: PromoCodeRepository,
) : ViewModel(),
    BillingClientListener {
    val logTag = "SubscribeViewModel"
    /**
     * Public and mutable so the jobs that take this view model can write to it; each write in this
     * class uses update with a copy of the current state.
     */
    val mutableUiState = MutableStateFlow(SubscribeUiState())

    /**
     * Started eagerly on viewModelScope, so it mirrors mutableUiState from creation until the
     * scope ends, and it starts from a fresh default SubscribeUiState.
     */
    val uiStateFlow: StateFlow<SubscribeUiState> =
        mutableUiState.stateIn(viewModelScope, SharingStarted.Eagerly, SubscribeUiState())

    @JvmField
    var analyticsParams: AccountAnalyticsParams? = null
    @JvmField
    var subscriptionScreenType: String? = null

    /**
     * Set by onProductSelected to a lambda that sets launchPurchase, but only while a product is
     * selected when the lambda runs; this class never runs it.
     */
    var pendingResumeAction: (() -> Unit)? = null
    var pendingRestore: Boolean = false
    /**
     * Kept after the choice, because pendingResumeAction and the cancel analytics read it later.
     */
    var selectedProduct: SubscriptionProductWithPrice? = null
    @JvmField
    var entryPoint: ScreenType? = null
    @JvmField
    var isOnboarding: Boolean = false

    /**
     * Run once when the screen is created: SubscriptionStartAction fills the setup fields from the
     * onboarding defaults or the saved state and starts the view model's jobs.
     */
    fun onScreenCreated(isOnboarding: Boolean) {
        SubscriptionStartAction(this, isOnboarding).invoke()
    }

    /**
     * Shows the parental gate error toast and then clears the purchase error, in the caller's
     * coroutine.
     */
    suspend fun showParentalGateFailure(context: Context) {
        coroutineScope {
            (ParentalGateFailedCoroutine(context, this@SubscribeViewModel, null) as suspend CoroutineScope.() -> Unit)(this)
        }
    }

    /**
     * Shows the general error toast and then clears the purchase error, in the caller's coroutine.
     */
    suspend fun showErrorMessage(context: Context) {
        coroutineScope {
            (GeneralErrorToast(context, this@SubscribeViewModel, null) as suspend CoroutineScope.() -> Unit)(this)
        }
    }

    /**
     * Starts the billing flow for the selected product from the given activity.
     */
    suspend fun launchPurchase(activity: Activity) {
        coroutineScope {
            PurchaseSubscriptionCoroutine(this@SubscribeViewModel, activity)(this)
        }
        // The launch is spent: a later plan choice arms and launches again.
        mutableUiState.update { it.copy(launchPurchase = false, purchaseInProgress = false) }
    }

    override fun onCleared() {
        Timber.tag(logTag).a("onCleared called")
        billingManager.removeClientListener(this)
    }

    /**
     * Clears the offer flags, both plan view flags and the purchase failure, and hides the paywall
     * prompt; it leaves the loaded screen model and the promo fields as they are.
     */
    fun resetPromoState() {
        mutableUiState.update {
            it.copy(
                keyOfferExpired = false,
                isOneMonthRentalUI = false,
                isMonthlyPlanUI = false,
                purchaseFailed = false,
                showPaywallPrompt = false,
            )
        }
    }

    fun onCloseRequested() {
        // Onboarding goes on to the screen after onboarding. Any other entry, including a null
        // entryPoint, finishes the held activity, or does nothing if that activity is gone.
        if (entryPoint == ScreenType.ONBOARDING) {
            onboardingNavigator.navigateToAfterOnboardingScreen()
        } else {
            activityHolder.activityReference.activity?.finish()
        }
    }

    /**
     * Fetches the config of the screen type held (the default plans when it is null) and shows it.
     */
    fun fetchPlanData() {
        Timber.tag(logTag).a("fetching plan data from BE")
        // isLoading is set before the launch, so loading shows at once; both branches below clear
        // it again.
        mutableUiState.update { it.copy(isLoading = true) }

        viewModelScope.launch {
            // A null screen type asks for the default plans.
            val configResource =
                subscriptionScreenConfigRepository.getSubscriptionScreenConfig(isOnboarding, subscriptionScreenType)

            // Only the data of the Resource is used; null data, whatever its cause, goes to the
            // error branch.
            val configResult = configResource.data

            configResult?.let { config ->
                // The screen event is logged only when analytics params are set.
                analyticsParams?.let {
                    analyticsTracker.platformRepository.onSubscriptionScreenViewed(it, config.subscriptionLayout.name)
                }

                // Reset both views
                mutableUiState.update {
                    it.copy(
                        isOneMonthRentalUI = false,
                        isMonthlyPlanUI = false,
                    )
                }
                mutableUiState.update {
                    it.copy(
                        keyOfferExpired = false,
                        screenModel = config,
                        isLoading = false,
                    )
                }
            } ?: run {
                // The error shown is always this fixed IllegalStateException, not one taken from
                // configResource.
                mutableUiState.update { it.copy(isLoading = false, planDataError = Resource.ContentError(IllegalStateException("config null"))) }
            }
        }
    }

    fun clearLoading() {
        // Resets only validatedPromoCode; isLoading is cleared separately through setLoading, as
        // onSubscriptionDialogCancelled does.
        mutableUiState.update { it.copy(validatedPromoCode = false) }
    }

    fun onProductSelected(subscription: SubscriptionProductWithPrice) {
        selectedProduct = subscription
        // The free trial explanation is shown once before the first checkout attempt.
        if (paywallState == PromptVisibility.NEEDS_SHOWING) {
            mutableUiState.update { it.copy(showPaywallPrompt = true) }
            paywallState = PromptVisibility.SHOWN
            analyticsTracker.profileRepository.logActionWithDefaults(Origin.FreeTrialExplanationPopup)
            return
        }
        // Example: with paywallState at NEEDS_SHOWING and bundleCheckPending true, the first
        // bundle tap shows the prompt, the second shows the fence expansion, and only the third
        // starts checkout. A non-bundle choice leaves the bundle check pending.
        if (bundleCheckPending && subscription.isBundle) {
            bundleCheckPending = false
            mutableUiState.update { it.copy(showPaywallPrompt = false, showFenceExpansion = true) }
            return
        }
        analyticsTracker.profileRepository.logActionWithDefaults(
            Origin.SubscriptionScreen,
            Action.INITIATED_CHECKOUT,
        )
        // The lambda reads selectedProduct when it runs, not now, so a later choice or a cleared
        // product changes what it does.
        pendingResumeAction = { selectedProduct?.let { mutableUiState.update { state -> state.copy(launchPurchase = true) } } }
        // This also hides both prompts and, if the paywall prompt was SHOWN, makes it due again
        // for the next choice.
        setPurchaseInProgress(true)
        // The armed purchase waits for the parental gate (ParentalGateSubmitAction runs it).
        mutableUiState.update { it.copy(showParentalGate = true) }
    }

    fun handlePurchaseError(
        error: Throwable?,
        isOngoingBillingFailure: Boolean,
    ) {
        // Any non-null error that is not a RetryableException only clears loading and sets no
        // flag.
        setLoading(false)
        when {
            error is RetryableException -> {
                // isOngoingBillingFailure decides between the not-ready flag and the unavailable
                // flag.
                if (isOngoingBillingFailure) {
                    mutableUiState.update { it.copy(isNotReadyForPurchases = true) }
                } else {
                    mutableUiState.update { it.copy(billingUnavailable = true) }
                }
            }
            error == null -> {
                mutableUiState.update { it.copy(purchaseFailed = true) }
            }
        }
    }

    fun setLoading(isLoading: Boolean) {
        mutableUiState.update { it.copy(isLoading = isLoading) }
    }

    fun setPurchaseInProgress(inProgress: Boolean) {
        // Example: SHOWN turns back to NEEDS_SHOWING on every call, whether true or false, so the
        // next product choice shows the free trial explanation again; DISABLED stays as it is.
        if (paywallState == PromptVisibility.SHOWN) paywallState = PromptVisibility.NEEDS_SHOWING
        mutableUiState.update {
            it.copy(
                purchaseInProgress = inProgress,
                showPaywallPrompt = false,
                showFenceExpansion = false,
            )
        }
    }

    fun clearPurchaseError() {
        // Resets the promo and purchase result flags, but leaves purchaseFailed,
        // isNotReadyForPurchases and the loading state alone.
        mutableUiState.update {
            it.copy(
                missingPromoCode = false,
                rentalMonthConfirmed = false,
                purchaseErrorRetryable = false,
                promoSuccessful = false,
                alreadyPurchased = false,
                billingUnavailable = false,
                pendingReceipt = false,
                // The two toast flags SubscriptionFlow shows through ParentalGateFailedCoroutine
                // and GeneralErrorToast, which call this once the toast is up.
                parentalGateFailed = false,
                showError = false,
            )
        }
    }

    override fun onAlreadyPurchased() {
        mutableUiState.update { it.copy(alreadyPurchased = true) }
    }

    override fun onBillingInitialised() {
        Timber.tag(logTag).a("billing initialised")
        // Each billing initialisation reloads the plans for the current screen type.
        fetchPlanData()
    }

    override fun onError(e: Throwable?) {
        // Billing errors are passed as not ongoing, so a RetryableException here sets
        // billingUnavailable.
        handlePurchaseError(e, false)
    }

    override fun onSubscriptionDialogCancelled() {
        // Clears loading and validatedPromoCode. The cancel is logged only when a product was
        // selected, and it uses the current analyticsParams, which may be null.
        setLoading(false)
        clearLoading()
        selectedProduct?.let { product ->
            Timber.tag(logTag).a("Purchase cancellation event detected")
            analyticsTracker.platformRepository.onPurchaseCanceled(
                ProductAnalyticsParams(
                    product.sku,
                    product.title,
                    product.price,
                    ProductType.SUBSCRIPTION,
                    product.introductoryPrice,
                    product.currencyCode,
                ),
                analyticsParams,
            )
        }
    }

    /**
     * Starts as DISABLED, and no code in this class moves it out of that state; NEEDS_SHOWING and
     * SHOWN alternate through onProductSelected and setPurchaseInProgress.
     */
    var paywallState = PromptVisibility.DISABLED
    /**
     * Cleared by the first bundle choice it stops; nothing in this class sets it back to true.
     */
    var bundleCheckPending = false
    var hasPendingReceipt = false
    var isRestoring = false
}
