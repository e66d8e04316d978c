/*
 * Checks a store purchase against the backend account and reports the outcome to one listener.
 * processPurchase turns an optional purchase into an upload request, then reads the cached
 * account. Depending on whether the server's subscription matches the purchase, it uploads the
 * receipt, runs a duplicate check, or reports the server's subscription as is. Rx work runs on the
 * IO scheduler and delivers on the main thread, tracked by one CompositeDisposable. The upload
 * runs as a coroutine on Dispatchers.IO. Every failure goes through handleError, which logs the
 * user out on HTTP 401 or invalid credentials and then calls onValidationFailed.
 */
package com.jalromex.sleepstories.networking.restapi.billing

import app.analytics.ServiceLocator
import com.adjust.sdk.Adjust
import com.jalromex.sleepstories.data.account.AccountManager
import com.jalromex.sleepstories.data.account.AccountRepository
import com.jalromex.sleepstories.data.account.CheckDuplicatedSubscriptionRequest
import com.jalromex.sleepstories.data.account.DialogStateDataSource
import com.jalromex.sleepstories.data.account.DialogType
import com.jalromex.sleepstories.data.account.PromoCodeRepository
import com.jalromex.sleepstories.data.billing.SubscriptionRepository
import com.jalromex.sleepstories.data.filters.AccountCachingRepository
import com.jalromex.sleepstories.data.gdpr.PolicyRegulationManager
import com.jalromex.sleepstories.data.general.AppInfoRepository
import com.jalromex.sleepstories.data.model.PlatformConfigDataSource
import com.jalromex.sleepstories.data.model.PlatformTypeEnum
import com.jalromex.sleepstories.data.model.SubscriptionPurchase
import com.jalromex.sleepstories.data.model.network.Subscription
import com.jalromex.sleepstories.data.model.network.SubscriptionType
import com.jalromex.sleepstories.data.model.network.UpdateSubscriptionRequest
import com.jalromex.sleepstories.data.subscription.SubscriptionCheckState
import com.jalromex.sleepstories.data.subscription.SubscriptionServiceManager
import com.jalromex.sleepstories.domain.account.PromoCodeType
import com.jalromex.sleepstories.domain.subscription.toSubscription
import ui.components.DisposableUtils
import ui.components.Resource
import api.errors.GenericConnectionException
import api.errors.InvalidCredentialsException
import api.errors.ServiceUnavailableException
import timber.log.Timber
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ng.c_2
import retrofit2.HttpException
import java.net.HttpURLConnection
import java.util.Locale

/**
 * Results reach the caller only through completeListener, so it must be set before processPurchase
 * is called, or every callback is dropped by the safe calls.
 */
@Suppress("LongParameterList")
class UserSubscriptionValidation(
    val platformConfig: PlatformConfigDataSource,
    val appInfoRepository: AppInfoRepository,
    val analyticsManager: ServiceLocator,
    val policyRegulationManager: PolicyRegulationManager,

    val subscriptionRepository: SubscriptionRepository,
    val accountRepository: AccountRepository,
    val accountManager: AccountManager,
    val dialogStateDataSource: DialogStateDataSource,
    val accountCachingRepository: AccountCachingRepository,
    val promoCodeRepository: PromoCodeRepository,
    val subscriptionServiceManager: SubscriptionServiceManager,
    val defaultScope: CoroutineScope
) : SubscriptionValidation {

    /**
     * clear() disposes this, ending pending account reads and duplicate checks. The upload
     * coroutine runs in defaultScope and is not tracked here.
     */
    val disposables = CompositeDisposable()

    /**
     * Single receiver of all outcomes. clear() sets it to null, after which any later result is
     * silently ignored.
     */
    override var completeListener: SubscriptionCheckListener? = null

    override fun processPurchase(purchase: SubscriptionPurchase?) {
        // Timber's tag applies only to the next log call, so each log site sets the per-instance
        // tag again right before logging.
        with(Timber.Forest) {
            tag(tag)
            d("Processing purchase %s", purchase)
        }
        // A null purchase gives a null request, but the account is still read, so the server's
        // subscription is reported without any upload.
        val updateRequest = buildUpdateRequest(purchase)
        fetchAndUpdateRemoteSubscriptionInfo(updateRequest)
    }

    /**
     * Gathers the purchase token, SKU, platform, ad id, order id, any promo code, and the price of
     * the current subscription into one request. Reading from the repositories here has side
     * effects, covered below.
     */
    private fun buildUpdateRequest(purchase: SubscriptionPurchase?): UpdateSubscriptionRequest? {
        if (purchase == null) {
            return null
        }

        with(Timber.Forest) {
            tag(tag)
            d("Building purchase upload request")
        }
        val updateSubscriptionRequest = UpdateSubscriptionRequest().apply {
            latestToken = purchase.purchaseToken
            subscriptionId = purchase.subscriptionSku
            // Lowercasing with Locale.ENGLISH keeps the platform string the same on every device
            // locale. The duplicate check later sends the enum name unchanged.
            platform = platformConfig.type.name.lowercase(Locale.ENGLISH)
            adjustDistinctId = Adjust.getAdid()
            this.purchaseId = purchase.orderId

            // A validated code is cleared whatever its type, so it is attached to at most one
            // request. A code that is neither an offer code nor a referral code is dropped without
            // being sent.
            val validatedCode = promoCodeRepository.getValidatedPromoCode()
            if (null != validatedCode) {
                if (validatedCode.codeType == PromoCodeType.OFFER_CODE || validatedCode.codeType == PromoCodeType.REFERRAL_CODE) {
                    promoCodeUsed = validatedCode.code
                }
                promoCodeRepository.clearValidatedPromoCode()
            }

            subscriptionRepository.currentSubscription?.let {
                // Currency and price are attached only as a pair. If either is null, both are left
                // out and an error is logged instead.
                if (it.currencyCode != null && it.amount != null) {
                    subscriptionCurrency = it.currencyCode
                    subscriptionPrice = it.amount
                } else {
                    with(Timber.Forest) {
                        tag(tag)
                        e("Cant attach currency: %s, price: %s ", it.currencyCode, it.amount)
                    }
                }
                // The discounted price is set independently of the currency check, so a request
                // can carry a discount with no currency or price.
                if(it.discountedAmount != null) {
                    discountedPrice = it.discountedAmount.toDouble()
                }
            }
            // The order id is tracked while the request is built, so every non-null purchase is
            // recorded even if the upload never happens.
            analyticsManager.storyCompletionRepository.trackOrder(
                purchase.orderId
            )

            amazonUserId = purchase.userId
        }
        return updateSubscriptionRequest
    }

    /**
     * Asks the backend whether this SKU and token are already used by another subscription. It is
     * silently skipped when either value is missing.
     */
    private fun checkForDuplicatedSubscription(updateRequest: UpdateSubscriptionRequest) {
        val sku = updateRequest.subscriptionId
        val purchaseToken = updateRequest.latestToken
        if (sku == null || purchaseToken == null) {
            return
        }
        DisposableUtils.add(
            disposables,
            accountRepository.checkDuplicatedSubscription(
                    CheckDuplicatedSubscriptionRequest(
                        platform = platformConfig.type.name,
                        subscriptionId = sku,
                        latestToken = purchaseToken
                    )
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { checkDuplicatedSubscriptionUiData ->
                        if (checkDuplicatedSubscriptionUiData.isSuccessful && checkDuplicatedSubscriptionUiData.response!!.hasDuplicateSub && appInfoRepository.wasDuplicatedSubscriptionDialogNotShownYet()) {
                            // The flag is set before the listener is notified, so the duplicate
                            // dialog is requested at most once across calls.
                            appInfoRepository.setShowDuplicatedSubscriptionDialog()
                            completeListener?.onDuplicateSubscription()
                        }
                    },
                    { error ->
                        handleError(error)
                    }

                )
        )
    }

    /**
     * Decides from the cached account whether to upload the local purchase or accept the server's
     * subscription. It reports through the listener in every branch.
     */
    private fun fetchAndUpdateRemoteSubscriptionInfo(updateSubscriptionRequest: UpdateSubscriptionRequest?) {
        with(Timber.Forest) {
            tag(tag)
            d("FetchAndUpdateRemoteSubscriptionInfo called with request %s", updateSubscriptionRequest)
        }
        DisposableUtils.add(
            disposables,
            accountCachingRepository.account
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { cache ->

                        // Nothing further to do when the cached account has no referral data
                        if (cache.accountResponse?.referralData == null) {
                            // This return skips the listener and the local update, so a caller
                            // waiting on completeListener gets no callback for this emission.
                            return@subscribe
                        }

                        // When the account has no subscription response, or it converts to null,
                        // nothing is reported either.
                        cache.accountResponse?.subscriptionResponse?.toSubscription()
                            ?.let { remoteSub ->
                                val serverSubscriptionMatchesPurchase = updateSubscriptionRequest != null && remoteSub.isValid && (updateSubscriptionRequest.purchaseId == accountManager.account.subscription?.purchaseId)
                                // A match needs a request, a valid remote subscription, and a
                                // request purchaseId equal to the purchaseId stored on the local
                                // account. It is not compared with remoteSub. Example: the request
                                // has "A" and the local account has "B", so this is not a match
                                // and the request is uploaded.
                                if (updateSubscriptionRequest != null && !serverSubscriptionMatchesPurchase) {
                                    with(Timber.Forest) {
                                        tag(tag)
                                        d(
                                            "Local subscription found which doesn't match remote. Local: %s vs " +
                                                    " remote: %s",
                                            updateSubscriptionRequest.purchaseId, remoteSub.purchaseId
                                        )
                                    }
                                    uploadSubscriptionForLoggedInUser(updateSubscriptionRequest)
                                } else if (remoteSub.isValid && SubscriptionType.PROMO != remoteSub.type) {
                                    with(Timber.Forest) {
                                        tag(tag)
                                        d("Valid local subscription found which matches remote")
                                    }
                                    // The duplicate check runs only for Braintree-provided
                                    // subscriptions and only when there is a request to take the
                                    // SKU and token from.
                                    if (remoteSub.provider == PlatformTypeEnum.BRAINTREE && updateSubscriptionRequest != null) {
                                        checkForDuplicatedSubscription(updateSubscriptionRequest)
                                    }
                                    completeListener?.onValidationComplete(remoteSub)
                                } else {
                                    // This covers an invalid or PROMO remote subscription, with no
                                    // request or a matching one. It reports the same remoteSub as
                                    // the branch above, just without a duplicate check.
                                    completeListener?.onValidationComplete(remoteSub)
                                }
                                // The remote subscription is stored in every branch, including the
                                // upload branch. A successful upload later overwrites it.
                                accountManager.updateSubscription(remoteSub)
                            }
                    },
                    { error -> handleError(error) }
                )
        )
    }

    private fun uploadSubscriptionForLoggedInUser(updateRequest: UpdateSubscriptionRequest) {
        with(Timber.Forest) {
            tag(tag)
            d("Uploading local subscription to BE")
        }

        subscriptionServiceManager.updateConnectionState(SubscriptionCheckState.UPLOADING_RECEIPT)

        // Results are delivered on an IO thread here, unlike the Rx paths, so listeners must not
        // assume the main thread.
        defaultScope.launch(Dispatchers.IO) {
            when (val resourceResponse = accountRepository.updateSubscription(updateRequest)) {
                is Resource.Loading -> {
                    // nothing to do while loading
                }
                is Resource.Success -> {
                    // A Success with null data produces no callback and no local update.
                    resourceResponse.data?.let { subscription ->
                        with(Timber.Forest) {
                            tag(tag)
                            d(
                                "subscription validation (as REGISTERED) check performed, " +
                                    "returned data: %s",
                                subscription
                            )
                        }
                        accountManager.updateSubscription(subscription)
                        // A successful upload clears any pending "linked to another account"
                        // dialog, so a stale one is not shown.
                        dialogStateDataSource.resetDialogState(DialogType.SUBSCRIPTION_LINKED_TO_ANOTHER_ACCOUNT)
                        completeListener?.onValidationComplete(
                            subscription,
                            updateRequest.latestToken
                        )
                    }
                }
                is Resource.ContentError -> {
                    // The fallback ensures handleError always gets a throwable. Because it is a
                    // GenericConnectionException, it also skips the c_2 call below.
                    val throwable = resourceResponse.throwable ?: GenericConnectionException(null)
                    // The subscription is linked to another account: mark it as already redeemed, show the dialog and notify the listener
                    if (throwable is ServiceUnavailableException) {
                        accountManager.updateSubscription(
                            Subscription(type = SubscriptionType.INVALID_ALREADY_REDEEMED)
                        )
                        dialogStateDataSource.setDialogMessage(
                            DialogType.SUBSCRIPTION_LINKED_TO_ANOTHER_ACCOUNT,
                            throwable.message ?: ""
                        )
                        dialogStateDataSource.setShouldShowDialog(DialogType.SUBSCRIPTION_LINKED_TO_ANOTHER_ACCOUNT)

                        with(Timber.Forest) {
                            tag(tag)
                            d(
                                "Duplicate Subscription Detected in validation, completeListener is %s",
                                completeListener
                            )
                        }

                        completeListener?.onDuplicateSubscription()
                    } else if (throwable !is GenericConnectionException) {
                        // Only errors that are neither ServiceUnavailableException nor
                        // GenericConnectionException are passed here.
                        c_2.a().c(throwable)
                    }
                    // This runs for every content error, so a duplicate first fires
                    // onDuplicateSubscription and then onValidationFailed.
                    handleError(throwable)
                }
            }
        }
    }

    /**
     * The logout check runs before the listener hears of the failure, so the listener sees the
     * account already logged out.
     */
    private fun handleError(throwable: Throwable) {
        logOutIfUnauthorised(throwable)
        completeListener?.onValidationFailed(throwable)
    }

    /**
     * Only HTTP 401 and InvalidCredentialsException end the session. Other errors, including other
     * HTTP codes, leave the account untouched.
     */
    private fun logOutIfUnauthorised(throwable: Throwable) {
        if (throwable is HttpException) {
            if (HttpURLConnection.HTTP_UNAUTHORIZED == throwable.code()) {
                accountManager.logout()
            }
        } else if (throwable is InvalidCredentialsException) {
            accountManager.logout()
        }
    }

    /**
     * Marks access as revoked and reports it as a completed validation, not as a failure.
     */
    override fun disableSubscription() {
        with(Timber.Forest) {
            tag(tag)
            d("No subscription found or subscription expired. Disabling access")

        }
        val currentLocalSubscription: Subscription?
        val accountAsync = accountManager.account.subscription
        if (accountAsync != null) {
            // The existing subscription object is changed in place, keeping its type and purchase
            // data, so every holder of that instance sees isValid false.
            accountAsync.isValid = false
            currentLocalSubscription = accountAsync
        } else {
            // With no stored subscription, a NEVER_SUBSCRIBED one marked invalid is created, so
            // the listener always gets a non-null subscription.
            val newLocalSubscription = Subscription(type = SubscriptionType.NEVER_SUBSCRIBED)
            newLocalSubscription.isValid = false
            currentLocalSubscription = newLocalSubscription
        }
        accountManager.updateSubscription(currentLocalSubscription)
        completeListener?.onValidationComplete(currentLocalSubscription)
    }

    /**
     * This does not cancel an upload already launched in defaultScope. That upload can still
     * update accountManager, but its listener callbacks are dropped.
     */
    override fun clear() {
        disposables.dispose()
        completeListener = null
    }

    /**
     * The identity hash in hex tells instances apart in logs and is recomputed on each access. For
     * example, an identity hash of 255 gives "UserSubValidator-ff".
     */
    val tag: String
        get() = "UserSubValidator-${Integer.toHexString(System.identityHashCode(this))}"
}
