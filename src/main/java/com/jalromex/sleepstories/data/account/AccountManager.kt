/*
 * Keeps the stored Account in step with the rest of the app: each change is read from
 * accountDataSource, changed on that object, written back with updateAccount and copied into
 * analyticsManager.storyCompletionRepository. fetchProfileSettings reads the cached account on the
 * io scheduler and handles it on the main thread. It first settles the analytics opt-in between
 * the server and the device, then applies the user, profile, subscription and referral code in
 * that order. A login, a logout, or a change in subscription validity or trial state calls
 * dataCacheManager.reset(). Listeners added through setAccountListener are told when a
 * subscription is stored.
 */
package com.jalromex.sleepstories.data.account

import on.a
import on.e

import analytics.KinesisIndexStore
import app.analytics.ServiceLocator
import com.jalromex.sleepstories.data.DataCacheManager
import com.jalromex.sleepstories.data.filters.AccountCache
import com.jalromex.sleepstories.data.filters.AccountCachingRepository
import com.jalromex.sleepstories.data.filters.LastPlayedPlaylistsRepository
import com.jalromex.sleepstories.data.gdpr.AnalyticIdUploadManager
import com.jalromex.sleepstories.data.gdpr.PolicyRegulationManager
import com.jalromex.sleepstories.data.general.AppInfoRepository
import com.jalromex.sleepstories.data.model.Account
import com.jalromex.sleepstories.data.model.User
import com.jalromex.sleepstories.data.model.isAccountSubscriptionValid
import com.jalromex.sleepstories.data.model.isAccountTrialActive
import com.jalromex.sleepstories.data.model.isLoggedIn
import com.jalromex.sleepstories.data.model.network.AccountResponse
import com.jalromex.sleepstories.data.model.network.Subscription
import com.jalromex.sleepstories.data.model.network.SubscriptionType
import com.jalromex.sleepstories.data.profiles.CurrentProfileRepository
import com.jalromex.sleepstories.data.referral.ReferralDataSource
import com.jalromex.sleepstories.domain.subscription.toSubscription
import com.jalromex.sleepstories.networking.restapi.AnalyticSetting
import disposables.plusAssign
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import on.b
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver
import io.reactivex.rxjava3.internal.operators.single.SingleObserveOn
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import timber.log.Timber

class AccountManager(
    private val appInfoRepository: AppInfoRepository,
    private val accountDataSource: AccountDataSource,
    private val analyticsManager: ServiceLocator,
    private val referralDataSource: ReferralDataSource,
    private val analyticIdUploadManager: AnalyticIdUploadManager,
    private val kinesisEventIndexRepository: KinesisIndexStore,
    private val dataCacheManager: DataCacheManager,
    private val accountCachingRepository: AccountCachingRepository,
    private val currentProfileRepository: CurrentProfileRepository,
    private val lastPlayedPlaylistsRepository: LastPlayedPlaylistsRepository,
) {
    /**
     * Zero-padded year-month-day pattern, used only to format a promo subscription's end date for
     * analytics.
     */
    private val datePattern = DateTimeFormatter.ofPattern("yyyy-MM-dd")

    /**
     * Collects the analytic opt-in uploads started by uploadAnalyticOptIn.
     */
    private var disposable = CompositeDisposable()
    /**
     * Registration order is notification order; setAccountListener skips a listener that is
     * already present, so each one is called once per change.
     */
    private val accountListeners: MutableList<AccountListener> = mutableListOf()

    /**
     * Called by updateSubscription after the new subscription is stored, passing that
     * subscription's own isValid flag.
     */
    private fun notifyAccountSubscriptionExpirationChange(isValidSubscription: Boolean) {
        for (listener in accountListeners) {
            listener.onAccountSubscriptionExpirationChanged(isValidSubscription)
        }
    }

    /**
     * The state is stored before anything else. LOGGED_IN and LOGGED_IN_TEMPORARY both count as
     * logged in and reset the data cache; every other state only marks analytics as logged out and
     * keeps the cache.
     */
    fun updateAccountState(accountState: AccountState) {
        accountDataSource.updateAccountState(accountState)
        if (accountState == AccountState.LOGGED_IN || accountState == AccountState.LOGGED_IN_TEMPORARY) {
            analyticsManager.storyCompletionRepository.onLogin()
            analyticsManager.storyCompletionRepository.setLoggedIn(true)
            Timber.tag("AccountManager")
            Timber.d("Resetting cache due to: user logged in")
            dataCacheManager.reset()
        } else {
            analyticsManager.storyCompletionRepository.setLoggedIn(false)
        }
    }

    fun updateProfileInfo(info: AccountInfo) {
        // apply changes the Account object returned by the getter itself, and that same object is
        // then written back.
        val account = this.account.apply {
            this.profile = info
        }
        accountDataSource.updateAccount(account)
        analyticsManager.storyCompletionRepository.setTwilightUpdateOptIn(info.twilightUpdateOptIn)
        analyticsManager.storyCompletionRepository.setPartnerUpdateOptIn(info.partnerUpdateOptIn)
    }

    val isAccountSubscriptionValid: Boolean
        get() = accountDataSource.account.isAccountSubscriptionValid

    val isLoggedIn: Boolean
        get() = accountDataSource.account.isLoggedIn

    /**
     * False when there is no subscription, no email, or an empty email.
     */
    val isSubscriptionEmailValid: Boolean
        get() = account.subscription?.registeredUserEmail?.isNotEmpty() ?: false

    val subscriptionEmail: String?
        get() = account.subscription?.registeredUserEmail

    val accountState: AccountState
        get() = accountDataSource.account.accountState

    val account: Account
        get() = accountDataSource.account

    /**
     * Validity and trial state are read before the new subscription is assigned, so a change can
     * be detected. For example, valid true to false resets the cache, while a renewal that leaves
     * both flags unchanged does not.
     */
    fun updateSubscription(subscription: Subscription) {
        val account = this.account
        val subActive = account.isAccountSubscriptionValid
        val trialActive = account.isAccountTrialActive
        account.subscription = subscription
        accountDataSource.updateAccount(account)
        // Listeners and analytics get subscription.isValid, which is a different check from the
        // account-level isAccountSubscriptionValid used for the cache decision.
        notifyAccountSubscriptionExpirationChange(subscription.isValid)
        analyticsManager.storyCompletionRepository.setSubscriptionExpired(!subscription.isValid)
        if (subscription.type == SubscriptionType.PROMO) {
            analyticsManager.storyCompletionRepository.setPromoCode(
                subscription.code,
                subscription.endDateMillis?.let {
                    // Formatted in the device's default time zone; a null endDateMillis sends null
                    // as the date.
                    Instant.ofEpochMilli(it).atZone(ZoneId.systemDefault()).format(datePattern)
                },
            )
        }
        val isActive = account.isAccountSubscriptionValid
        val isTrialActive = account.isAccountTrialActive
        if (subActive != isActive || trialActive != isTrialActive) {
            Timber.tag("AccountManager")
            Timber.d(
                "Resetting cache due to: sub valid state changed from %b to %b, trial from %b to %b",
                subActive,
                isActive,
                trialActive,
                isTrialActive,
            )
            dataCacheManager.reset()
        }
    }

    /**
     * Replaces the user on the stored account and sends the new username to analytics.
     */
    fun updateUser(user: User) {
        val oldUser = this.account
        oldUser.user = user
        accountDataSource.updateAccount(oldUser)
        analyticsManager.storyCompletionRepository.setUsername(user.username)
    }

    private fun uploadAnalyticOptIn(
        accountRepository: AccountRepository,
        isLocalAnalyticsEnabled: Boolean,
    ) {
        // Both an error inside the response body and a failed stream are only logged; nothing is
        // retried or reported back.
        disposable += accountRepository.updateAnalyticSetting(AnalyticSetting(isLocalAnalyticsEnabled))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { baseErrorUiData ->
                    baseErrorUiData.error?.let {
                        Timber.tag(TAG)
                        Timber.e(it)
                    }
                },
                { e ->
                    Timber.tag(TAG)
                    Timber.e(e)
                },
            )
    }

    /**
     * Returns the observer itself as the Disposable, so the caller can dispose it and drop the
     * callbacks. A cached account with no accountResponse calls onError with a plain Exception.
     */
    fun fetchProfileSettings(
        policyRegulationManager: PolicyRegulationManager,
        accountRepository: AccountRepository,
        onRefreshRemoteSettingsListener: OnRefreshRemoteSettingsListener?,
    ): Disposable {
        Timber.tag(TAG)
        Timber.d("Refreshing profile settings from API")
        val observer = ConsumerSingleObserver<AccountCache>(
            { profileCache ->
                val accountResponse: AccountResponse? = profileCache.accountResponse
                if (accountResponse == null) {
                    onRefreshRemoteSettingsListener?.onError(Exception())
                } else {
                    val userResponse = accountResponse.userResponse
                    // Everything below runs only when the response holds user data.
                    userResponse?.let { userData ->

                        val localAnalyticsEnabled: Boolean =
                            policyRegulationManager.isFullAnalyticsCollectionEnabled()

                        // If there is no analytics value in the remote data, update it to value stored in
                        // on-device settings
                        if (userData.analyticsOptIn == null) {
                            Timber.tag(TAG)
                            Timber.d(
                                "Remote analyticOptIn was null, reuploading local setting which is: %b",
                                localAnalyticsEnabled,
                            )

                            // The local value is written into userData so that the AccountInfo
                            // built below carries it too.
                            userData.analyticsOptIn = localAnalyticsEnabled

                            uploadAnalyticOptIn(accountRepository, localAnalyticsEnabled)
                        } else if (localAnalyticsEnabled != userData.analyticsOptIn) {
                            userData.analyticsOptIn?.let { analyticsOptInData ->
                                policyRegulationManager.updatePolicyBasedOnOptIn(analyticsOptInData)
                                Timber.tag(TAG)
                                Timber.d("Remote analyticOptIn was %s, applying this locally", userData.analyticsOptIn)
                            }
                        }
                        val accountInfo: AccountInfo = AccountInfo.Companion.Builder().userData(userData).build()
                        // This reads the freshly built profile, before updateProfileInfo below
                        // stores it.
                        analyticIdUploadManager.updateIterableEmail(accountInfo.iterableEmailId)
                        // Applied only when the server sent a value; it goes to both
                        // appInfoRepository and the policy manager.
                        accountInfo.optOutOfSale?.apply {
                            appInfoRepository.setOptOutOfSale(this)
                            policyRegulationManager.updateOptOutOfSale(this)
                        }
                        // Each of these two calls reads the current account, changes it and stores
                        // it, so the second call sees the user set by the first.
                        updateUser(User(userData.username, userData.email, userData.name, userData.lastName))
                        updateProfileInfo(accountInfo)
                        // This can reset the data cache and notify listeners, as described at
                        // updateSubscription.
                        accountResponse.subscriptionResponse?.let { subscriptionResponse ->
                            updateSubscription(subscriptionResponse.toSubscription())
                        }

                        // The referral code is stored only when both the referral data and its
                        // code are present.
                        accountResponse.referralData?.let { referralData ->
                            referralData.referralCode?.let { referralCode ->
                                referralDataSource.updateReferralCode(referralCode)
                            }
                        }

                        Timber.tag(TAG)
                        Timber.d("Profile settings refreshed from API")
                        // Reached only after every local update above is done.
                        onRefreshRemoteSettingsListener?.onSuccess(accountResponse)
                    }
                }
            },
            { e ->
                Timber.tag(TAG)
                Timber.e(e, "Profile settings refresh error from API")
                onRefreshRemoteSettingsListener?.onError(e)
            },
        )
        // The cache read runs on the io scheduler and the observer's callbacks run on the main
        // thread.
        SingleObserveOn(accountCachingRepository.account.subscribeOn(Schedulers.io()), AndroidSchedulers.mainThread()).b(observer)
        return observer
    }

    /**
     * The shown state is always recorded in appInfoRepository; when there is no profile, the
     * profile flag is not set.
     */
    fun markGalneZaAsSeen() {
        appInfoRepository.setGalneZaShown()
        account.profile?.apply {
            hasSeenGalneZa = true
            updateProfileInfo(this)
        }
    }

    fun removeAccountListener(listener: AccountListener) {
        accountListeners.remove(listener)
    }

    fun setAccountListener(listener: AccountListener) {
        if (!accountListeners.contains(listener)) {
            accountListeners.add(listener)
        }
    }

    /**
     * Waits at least 30 minutes between showings: shown 45 minutes ago gives true, 10 minutes ago
     * gives false, and never shown gives true.
     */
    fun shouldShowGalneZa(): Boolean {
        val showGalneZaPopUp = appInfoRepository.lastShownGalneZaMillis?.let { lastShown ->
            val lastShownLocalDateTime = Instant.ofEpochMilli(lastShown)
            val now = Instant.now()
            val minutesSinceLastShown = java.time.Duration.between(lastShownLocalDateTime, now).toMinutes()
            minutesSinceLastShown >= 30
        } ?: true
        val hasSeenGalneZa: Boolean? = account.profile?.hasSeenGalneZa
        // With no profile, or no hasSeenGalneZa value, the survey is never shown.
        return if (hasSeenGalneZa == null) {
            false
        } else {
            // Shown only when all of these hold: a cancelled subscription, not seen yet, the wait
            // time has passed, and otherAppsBundleSubscriptionValid is not true.
            account.subscription != null &&
                account.subscription!!.isCancelled &&
                !account.profile!!.hasSeenGalneZa!! &&
                showGalneZaPopUp && account.subscription?.otherAppsBundleSubscriptionValid != true
        }
    }

    /**
     * Only a logged-in or temporarily logged-in account is marked logged out, resets the cache and
     * clears the current profile. The remaining clears always run, so calling this while logged
     * out still removes the auth token and the stored pop-up state.
     */
    fun logout() {
        val account = accountDataSource.account
        if (account.accountState == AccountState.LOGGED_IN || account.accountState == AccountState.LOGGED_IN_TEMPORARY) {
            account.setLoggedOut()
            accountDataSource.updateAccount(account)
            Timber.tag("AccountManager")
            Timber.d("Resetting cache due to: user logged out")
            dataCacheManager.reset()
            currentProfileRepository.clear()
        }
        appInfoRepository.clearDuplicatedSubscriptionDialogState()
        appInfoRepository.clearAuthToken()
        appInfoRepository.clearLastShownGalneZaMillis()
        appInfoRepository.clearWelcomeDemoPopUpShown()
        appInfoRepository.clearEndOfDemoPopUpShown()
        lastPlayedPlaylistsRepository.clear()
        analyticsManager.storyCompletionRepository.setLoggedIn(false)
        kinesisEventIndexRepository.clear()
    }

    companion object {
        private const val TAG = "AccountManager"
    }
}
