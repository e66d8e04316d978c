/*
 * Drives the intro screen through a chain of ordered checks: wait for the data cache, force an
 * update, show the logged-out content, load the account, load onboarding data, show the
 * linked-account dialog, switch profile, then finish or skip onboarding. checkIntroState is the
 * hub. The cache wait, the account fetch, the onboarding fetch and the subscription check each
 * store their result in the mutable fields and then call it again, so those fields must be set
 * before that call. All screen state lives in uiState, a MutableStateFlow changed only by copy,
 * and the screen reads it through uiStateFlow. The retryAction in that state records which step
 * retry repeats.
 */
package app.intro

import on.a
import on.b

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.ServiceLocator
import app.home.LoadState
import com.jalromex.sleepstories.analytics.Origin
import com.jalromex.sleepstories.data.DataCacheManager
import com.jalromex.sleepstories.data.account.AccountInfo
import com.jalromex.sleepstories.data.account.AccountManager
import com.jalromex.sleepstories.data.account.AccountRepository
import com.jalromex.sleepstories.data.account.DialogStateDataSource
import com.jalromex.sleepstories.data.account.DialogType
import com.jalromex.sleepstories.data.account.TemporaryUserManager
import com.jalromex.sleepstories.data.account.signup.RegistrationScreenConfigRepository
import com.jalromex.sleepstories.data.analytics.AppSessionEventsManager
import com.jalromex.sleepstories.data.filters.OnboardingRepository
import com.jalromex.sleepstories.data.gdpr.PolicyRegulationManager
import com.jalromex.sleepstories.data.general.AppInfoRepository
import com.jalromex.sleepstories.data.model.Onboarding
import com.jalromex.sleepstories.data.model.PlatformConfigDataSource
import com.jalromex.sleepstories.data.profiles.CurrentProfileIdInMemoryDataSource
import com.jalromex.sleepstories.data.subscription.SubscriptionCheckState
import com.jalromex.sleepstories.data.subscription.SubscriptionServiceManager
import com.jalromex.sleepstories.ui.intro.IntroViewData
import api.errors.InvalidCredentialsException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber
import timber.log.a
import ui.components.DisposableUtils
import ui.components.Resource
import app.analytics2.logActionWithDefaults
import app.ui.intro.ErrorSheetAction
import app.ui.intro.IntroInitAction
import app.ui.intro.ResetSearchAction
import app.ui.intro.SearchAction
import com.jalromex.sleepstories.data.model.PlatformTypeEnum
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver
import io.reactivex.rxjava3.internal.operators.single.SingleObserveOn
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

/**
 * Several members are internal, and AccountRefreshListener and the nested
 * SubscriptionStateCollector write accountInfo, accountLoaded and uiState directly, so those
 * writes bypass the methods here.
 */
class IntroViewModel(
    private val accountManager: AccountManager,
    internal val appInfoRepository: AppInfoRepository,
    internal val analytics: ServiceLocator,
    @JvmField internal val dataCacheManager: DataCacheManager,
    private val platformConfigDataSource: PlatformConfigDataSource,
    private val currentProfileIdDataSource: CurrentProfileIdInMemoryDataSource,
    @JvmField internal val introNavigator: IntroDependencies,
    private val onboardingRepository: OnboardingRepository,
    private val temporaryUserManager: TemporaryUserManager,
    internal val accountRepository: AccountRepository,
    private val appSessionEventsManager: AppSessionEventsManager,
    private val registrationScreenConfigRepository: RegistrationScreenConfigRepository,
    private val subscriptionServiceManager: SubscriptionServiceManager,
    private val dialogStateDataSource: DialogStateDataSource,
    private val policyRegulationManager: PolicyRegulationManager,
) : ViewModel() {

    /**
     * True while the cache wait from waitForCacheReady is pending; checkIntroState then only shows
     * LOADING and goes no further.
     */
    private var cacheRequested = false

    /**
     * Set by AccountRefreshListener after a successful fetch; while it is false, a logged-in user
     * makes checkIntroState fetch profile settings.
     */
    @JvmField internal var accountLoaded = false

    /**
     * True once a fetch returned non-null onboarding data, which stops checkIntroState from
     * fetching it again.
     */
    @JvmField internal var onboardingAvailable = false

    /**
     * Null until AccountRefreshListener fills it; every questionnaire test here treats null as not
     * completed.
     */
    @JvmField internal var accountInfo: AccountInfo? = null

    /**
     * Null until the onboarding fetch succeeds; the != false tests treat null as showOnboarding
     * and showOnboardingSubScreen being on.
     */
    @JvmField internal var onboarding: Onboarding? = null

    /**
     * Holds the cache-wait observer so onCleared can dispose it.
     */
    private val compositeDisposable = CompositeDisposable()

    @JvmField internal val uiState = MutableStateFlow(IntroViewData())
    /**
     * Eagerly started view of uiState for the screen; it starts from a fresh IntroViewData and
     * follows every uiState update while viewModelScope is alive.
     */
    val uiStateFlow = uiState.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = IntroViewData()
    )

    /**
     * Any value other than false (true or null) sends checkIntroState to the logged-out content
     * branch once, because that branch resets it to false.
     */
    internal var lastLoginCheck: Boolean? = false

    /**
     * Coroutines end with viewModelScope, but the Rx subscriptions are tracked separately and must
     * be disposed here.
     */
    override fun onCleared() {
        compositeDisposable.dispose()
    }

    fun finishIntroLoad() {
        // introNavigator.analytics is a function that takes the five flags below; it runs at once,
        // before the delayed state change.
        val config = introNavigator.analytics
        // Missing onboarding counts as enabled. Example: onboarding null and an invalid
        // subscription give shouldShowOnboarding true and showOnboardingSubScreen true, and a null
        // accountInfo gives hasAnsweredQuestions false.
        val shouldShowOnboarding = onboarding?.showOnboarding != false
        val hasAnsweredQuestions = accountInfo?.isQuestionnaireCompleted == true
        val hasSelectedProfile = currentProfileIdDataSource.getCurrentProfileId() != null
        val showOnboardingSubScreen =
            onboarding?.showOnboardingSubScreen != false && !accountManager.isAccountSubscriptionValid
        val showDuringAppFlow = registrationScreenConfigRepository.showDuringAppFlow()

        config.invoke(
            shouldShowOnboarding,
            hasAnsweredQuestions,
            hasSelectedProfile,
            showOnboardingSubScreen,
            showDuringAppFlow
        )
        // FINISHED and the hidden content are posted 1000 ms later in viewModelScope, so clearing
        // the view model before then drops this update.
        viewModelScope.launch {
            delay(1000)
            uiState.update {
                it.copy(
                    showContent = false,
                    loadingState = LoadState.FINISHED,
                    showSignUpSpinner = false
                )
            }
        }
    }

    /**
     * Waits for the data cache and then continues the intro flow.
     */
    fun waitForCacheReady() {
        // Records init as the step to repeat if the wait fails.
        uiState.update {
            it.copy(
                retryAction = IntroAction.RetryInit
            )
        }
        // Set before waiting so that any checkIntroState call in the meantime stops at its first
        // branch.
        cacheRequested = true
        // The readiness check runs on the io scheduler and its result is delivered on the Android
        // main thread.
        val cacheReady = SingleObserveOn(dataCacheManager.isCacheReadyRx().subscribeOn(Schedulers.io()), AndroidSchedulers.mainThread())
        // The first lambda re-runs checkIntroState. The second shows the error state, from which
        // retry starts a new wait.
        val disposable = ConsumerSingleObserver<Any?>(
            {
                // Cleared before the re-check; otherwise checkIntroState would take the
                // cacheRequested branch again and stay in LOADING.
                cacheRequested = false
                checkIntroState()
            },
            { showError(true) })
        cacheReady.b(disposable)
        // Tracked so onCleared disposes it if the view model is cleared mid-wait.
        DisposableUtils.addDisposable(compositeDisposable, disposable)
    }

    fun onSignUpClicked() {
        Timber.tag("test")
        Timber.a("on sign up clicked!")
        // retryAction SignupClicked marks sign-up as the step a later retry repeats.
        uiState.update {
            it.copy(
                showSignUpSpinner = true,
                retryAction = IntroAction.SignupClicked
            )
        }
        analytics.signUpAnalytics().trackSignUpStarted(Origin.IntroScreen)
        viewModelScope.launch {
            // Suspends until the temporary login returns; Resource.Loading is ignored, so only
            // Success and ContentError change state.
            val resource = temporaryUserManager.loginWithTemporaryCredentials()
            when (resource) {
                is Resource.Success -> {
                    Timber.tag(TAG)
                    Timber.a("Successfully logged in with temporary credentials")
                    // Session tracking is started only on the first app session.
                    if (appInfoRepository.isFirstAppSession) {
                        appSessionEventsManager.initiateSessionTracking()
                    }
                    subscriptionServiceManager.triggerFullSubscription()
                    // collect suspends this coroutine until SubscriptionStateCollector cancels it;
                    // the collector receives this launch's scope for that reason.
                    subscriptionServiceManager.connectionStateFlow
                        .collect(SubscriptionStateCollector(this@IntroViewModel, this))

                }

                is Resource.ContentError -> {
                    // The spinner is hidden before the error sheet so that the two are not shown
                    // together.
                    uiState.update {
                        it.copy(showSignUpSpinner = false)
                    }
                    showError(true)
                }

                is Resource.Loading -> {}
            }
        }
    }

    fun checkIntroState() {
        // Branches are tried in order, so each one assumes that all earlier conditions are false.
        // For example, the account is fetched only for a logged-in user with lastLoginCheck false,
        // no pending cache wait and no forced update.
        when {
            // While the cache wait runs, only LOADING is shown, with the background shown just for
            // logged-out users.
            cacheRequested -> {
                uiState.update {
                    it.copy(
                        loadingState = LoadState.LOADING,
                        showBackground = !accountManager.isLoggedIn,
                    )
                }
            }

            // A forced update takes priority over everything except the cache wait, and this pass
            // ends after showing the dialog.
            appInfoRepository.shouldForceUpdate() -> {
                uiState.update { it.copy(showForceUpdateDialog = true) }
                analytics.appAnalytics().logRatingPrompt()
            }

            // Logged-out users, or a pending lastLoginCheck, get the intro content and music, and
            // nothing more is loaded.
            !accountManager.isLoggedIn || lastLoginCheck != false -> {
                lastLoginCheck = false
                uiState.update {
                    it.copy(
                        showContent = true,
                        loadingState = LoadState.FINISHED,
                        startBackgroundMusic = true,
                        showBackground = true
                    )
                }
            }
            // Need to load account info and check questionnaire completed
            !accountLoaded -> {
                Timber.tag(TAG)
                Timber.a("Loading account data")
                // AccountRefreshListener receives the result: on success it calls checkIntroState
                // again, and on failure it shows the error sheet.
                accountManager.fetchProfileSettings(
                    policyRegulationManager,
                    accountRepository,
                    AccountRefreshListener(this)
                )
            }

            // Runs only while the questionnaire is not completed and no onboarding data is stored
            // yet.
            accountInfo?.isQuestionnaireCompleted != true && !onboardingAvailable -> {
                Timber.tag(TAG)
                Timber.a("Loading onboarding data")
                viewModelScope.launch {
                    val onboardingResource = onboardingRepository.getOnboardingData()
                    if (onboardingResource is Resource.Success) {
                        Timber.tag(TAG)
                        Timber.a("Successfully loaded onboarding data")
                        onboarding = onboardingResource.data
                        // onboardingAvailable must be set before the recursive check, or this
                        // branch would fetch again.
                        onboardingAvailable = onboarding != null
                        checkIntroState()
                    } else if (onboardingResource is Resource.ContentError) {
                        // Invalid credentials log the user out and restart the cache wait, so the
                        // next check runs on the state after logout. Any other error shows the
                        // error sheet.
                        if (onboardingResource.error is InvalidCredentialsException) {
                            accountManager.logout()
                            retryCacheLoad()
                        } else {
                            showError(true)
                        }
                    }
                }
            }

            // The linked-account dialog message is put into uiState, and nothing else happens in
            // this pass.
            dialogStateDataSource.shouldShowDialog(DialogType.SUBSCRIPTION_LINKED_TO_ANOTHER_ACCOUNT) ->
                showSubscriptionLinkedDialog()

            // No profile selected yet: switch to the profile given by the onboarding data
            currentProfileIdDataSource.getCurrentProfileId() == null && onboarding?.userProfileId != null -> {
                // onboarding is a var, so the id is read into a local before use; the else path
                // only re-runs the check.
                val userProfileId = onboarding?.userProfileId
                if (userProfileId != null) {
                    viewModelScope.launch {
                        FallbackProfileSwitchCoroutine(userProfileId, this@IntroViewModel).run()
                    }
                } else {
                    checkIntroState()
                }
            }

            // Show onboarding if the user hasn't completed onboarding and the
            // feature is enabled
            accountInfo?.isQuestionnaireCompleted != true && onboarding?.showOnboarding != false -> {
                finishIntroLoad()
            }

            // Only an explicit showOnboarding of false reaches here; a null value was already
            // taken by the branch above.
            accountInfo?.isQuestionnaireCompleted != true && onboarding?.showOnboarding == false -> {
                viewModelScope.launch {
                    SkipOnboardingCoroutine(this@IntroViewModel).run()
                }
            }

            else -> {
                // Reached only when isQuestionnaireCompleted is true, because the two branches
                // above cover every other case.
                finishIntroLoad()
            }
        }
    }

    fun clearErrorState() {
        // Resets the error banner, the force update flag and the three view flags after it
        uiState.update {
            it.copy(
                it.showContent,
                it.loadingState,
                it.isErrorBottomSheetDismissible,
                null,
                it.showSignUpSpinner,
                false,
                false,
                false,
                false
            )
        }
    }

    fun retryCacheLoad() {
        // LOADING is set first so the screen leaves the ERROR state before the new wait starts.
        uiState.update { it.copy(loadingState = LoadState.LOADING) }
        waitForCacheReady()
    }

    fun showSubscriptionLinkedDialog() {
        // The message goes into showAccountLinkedDialog, and the screen shows it from uiState.
        val dialogMessage =
            dialogStateDataSource.getDialogMessage(DialogType.SUBSCRIPTION_LINKED_TO_ANOTHER_ACCOUNT)
        uiState.update { it.copy(showAccountLinkedDialog = dialogMessage) }
    }

    /**
     * show only sets isErrorBottomSheetDismissible. The banner, the ERROR state and the logged-out flag are set
     * whatever is passed.
     */
    fun showError(show: Boolean) {
        // Each call in this class and in AccountRefreshListener passes true.
        uiState.update {
            it.copy(
                loadingState = LoadState.ERROR,
                isErrorBottomSheetDismissible = show,
                showErrorBottomSheet = true,
                showBackground = true
            )
        }
    }

    /** Runs on the screen's ON_CREATE: stores the device facts, then waits for the cache. */
    fun init(skipIntro: Boolean, isTablet: Boolean, densityDpi: Int, width: Int, height: Int) {
        IntroInitAction(this, skipIntro, isTablet, densityDpi, width, height).invoke()
    }

    /** Logs the intro screen each time it resumes (the body of d_2 kind 1). */
    fun onResume() {
        analytics.appAnalytics().logActionWithDefaults(Origin.IntroScreen)
    }

    fun onLoginClicked() {
        // introNavigator.navigator is invoked with no arguments, and this view model keeps no
        // login state.
        introNavigator.navigator.invoke()
    }

    /** Asks the screen to open the store of the platform the app was installed from. */
    fun onForceUpdateClicked() {
        uiState.update {
            // Only AMAZON sets the Amazon flag; every other platform type sets the Google Play
            // flag.
            if (platformConfigDataSource.type == PlatformTypeEnum.AMAZON) {
                it.copy(showAmazonAppStore = true)
            } else {
                it.copy(showGooglePlayStore = true)
            }
        }
    }

    /** Called once the intro music has started: the start request is consumed. */
    fun loadAssets() {
        uiState.update { it.copy(startBackgroundMusic = false) }
    }

    fun hideErrorSheet() {
        ErrorSheetAction(0, this, uiState).invoke()
    }

    /** Repeats the step that failed (uiState's retryAction), then clears the error. */
    fun retry(showErrorBottomSheet: Boolean?) {
        androidx.window.layout.e_2(1, this).invoke()
    }

    /** Opens login with the account's e-mail. */
    fun onSearch(email: String?) {
        SearchAction(0, this).invoke(email)
    }

    /** Opens the contact-us link from the bound intro activity. */
    fun onSignIn(contactUs: String) {
        // The safe call means nothing happens when no activity is bound. Otherwise the string is
        // parsed as a URI and opened with ACTION_VIEW.
        introNavigator.introState.activity?.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(contactUs)))
    }

    /** After the subscription moved to this account: reload the account and onboarding state. */
    fun onResetSearch() {
        ResetSearchAction(this).invoke()
    }

    /**
     * Watches subscription check states after a temporary sign-up. FINISHED_VALIDATING and
     * FINISHED_WITH_ERROR re-run checkIntroState and cancel the collecting coroutine's scope,
     * which ends the collect in onSignUpClicked. The duplicate state shows the linked-account
     * dialog but keeps collecting, and any other state is only logged.
     */
    class SubscriptionStateCollector(
        private val introViewModel: IntroViewModel,
        private val coroutineScope: CoroutineScope,
    ) : FlowCollector<SubscriptionCheckState> {
        override suspend fun emit(subscriptionCheckState: SubscriptionCheckState) {
            Timber.tag(TAG)
            Timber.a("Subscription check state: $subscriptionCheckState")
            when (subscriptionCheckState) {
                SubscriptionCheckState.FINISHED_VALIDATING -> {
                    introViewModel.checkIntroState()
                    coroutineScope.coroutineContext.cancel()
                }

                SubscriptionCheckState.FINISHED_WITH_ERROR -> {
                    // Unlike FINISHED_VALIDATING, this state hides the spinner before the
                    // re-check.
                    introViewModel.uiState.update { it.copy(showSignUpSpinner = false) }
                    introViewModel.checkIntroState()
                    coroutineScope.coroutineContext.cancel()
                }

                SubscriptionCheckState.FINISHED_DUPLICATE_ERROR -> {
                    // The spinner is hidden only when the dialog should show, yet
                    // showSubscriptionLinkedDialog runs either way and the collection is not
                    // cancelled.
                    if (introViewModel.dialogStateDataSource.shouldShowDialog(
                            DialogType.SUBSCRIPTION_LINKED_TO_ANOTHER_ACCOUNT
                        )
                    ) {
                        introViewModel.uiState.update {
                            it.copy(
                                showSignUpSpinner = false
                            )
                        }
                    }
                    introViewModel.showSubscriptionLinkedDialog()
                }

                else -> {}
            }
        }
    }

    /** IntroAction ordinal to the branch of retry (androidx.window.layout.e_2 kind 1). */
    object StateOrdinalMap {
        @JvmField
        val retryActionMap = IntArray(IntroAction.entries.size).also {
            it[IntroAction.RetryInit.ordinal] = 1
            it[IntroAction.SignupClicked.ordinal] = 2
        }
    }

    companion object {
        private const val TAG = "IntroViewModel"
    }
}
