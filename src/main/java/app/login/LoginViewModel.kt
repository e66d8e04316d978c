/*
 * Holds the login screen's state and runs its email login and temporary-credential sign-up flows.
 * UI events go through small action objects built with this view model, and the suspend results of
 * authRepository and temporaryUserManager become copies of one LoginViewState in a
 * MutableStateFlow, exposed as uiState. After either login succeeds, profile settings are fetched
 * through RxJava with callbacks. Their subscriptions are all kept in one CompositeDisposable, and
 * navigation then goes through the navigator. Failures set error flags on the state, and the
 * on...Shown methods show the toast and reset those flags.
 */
package app.login

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import account.actions.DismissAction
import account.actions.ForgotPasswordAction
import account.actions.LoginAction
import account.actions.UpdateEmailAction
import account.actions.UpdatePasswordAction
import app.ui.common.ToastFactory2
import com.jalromex.sleepstories.R
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.account.nav.AuthNavigator
import app.analytics.ServiceLocator
import api.errors.AccountNotFoundException
import api.errors.IncorrectPasswordException
import com.jalromex.sleepstories.data.DataCacheManager
import com.jalromex.sleepstories.data.account.AccountAnalyticsParams
import com.jalromex.sleepstories.data.account.AccountManager
import com.jalromex.sleepstories.data.account.AccountRepository
import com.jalromex.sleepstories.data.account.AccountState
import com.jalromex.sleepstories.data.account.AuthRepository
import com.jalromex.sleepstories.data.account.DialogStateDataSource
import com.jalromex.sleepstories.data.account.LoginRequest
import com.jalromex.sleepstories.data.account.OnRefreshRemoteSettingsListener
import com.jalromex.sleepstories.data.account.TempAuthRepository
import com.jalromex.sleepstories.data.account.TemporaryUserManager
import com.jalromex.sleepstories.data.analytics.AppSessionEventsManager
import com.jalromex.sleepstories.data.filters.AccountCachingRepository
import com.jalromex.sleepstories.data.filters.OnboardingRepository
import com.jalromex.sleepstories.data.gdpr.PolicyRegulationManager
import com.jalromex.sleepstories.data.general.AppInfoRepository
import com.jalromex.sleepstories.data.model.network.AccountResponse
import com.jalromex.sleepstories.data.profiles.CurrentProfileIdInMemoryDataSource
import com.jalromex.sleepstories.data.subscription.SubscriptionServiceManager
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber
import ui.components.Resource
import ui.components.addTo
import app.util.isValidEmail
import app.util.isValidPassword

class LoginViewModel(
    private val authRepository: AuthRepository,
    private val accountRepository: AccountRepository,
    val analyticsTracker: ServiceLocator,
    private val appInfoRepository: AppInfoRepository,
    val accountManager: AccountManager,
    private val policyRegulationManager: PolicyRegulationManager,
    accountCachingRepository: AccountCachingRepository,
    internal val subscriptionServiceManager: SubscriptionServiceManager,
    internal val currentProfileIdDataSource: CurrentProfileIdInMemoryDataSource,
    onboardingRepository: OnboardingRepository,
    internal val navigator: AuthNavigator,
    private val tempAuthRepository: TempAuthRepository,
    private val temporaryUserManager: TemporaryUserManager,
    private val appSessionEvents: AppSessionEventsManager,
    private val dataCacheManager: DataCacheManager,
    savedStateHandle: SavedStateHandle,
    internal val dialogStateDataSource: DialogStateDataSource
) : ViewModel() {
    /**
     * Owns the Rx subscriptions started here, both the settings fetches and the profile switches.
     * onCleared disposes them, so no callback runs after the view model is gone.
     */
    private val disposables = CompositeDisposable()

    /**
     * Set only by onCreate, from its comingFromIntro and isOnboarding arguments.
     */
    var isSignUpPending = false
    var isLoginPending = false
    /**
     * Read by onLoginFailed for the login error event. While it is null, every field of that event
     * is null.
     */
    var analyticsParams: AccountAnalyticsParams? = null

    val state = MutableStateFlow(LoginViewState())
    /**
     * Starts collecting state on its first subscriber. Until then it holds a fresh default
     * LoginViewState, not state's current value.
     */
    val uiState = state.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Lazily,
        initialValue = LoginViewState()
    )

    override fun onCleared() {
        disposables.clear()
    }

    /**
     * Resets only the four one-shot error flags. Email, password, loading, the button flags and
     * showParentalGate keep their values.
     */
    fun clearState() {
        state.update {
            it.copy(
                showErrorToast = null,
                showAccountNotFoundToast = false,
                showIncorrectPasswordToast = false,
                showParentalError = false
            )
        }
    }

    /**
     * The result of loginNew is handled once in a coroutine. Loading is ignored, a content error
     * fails with its message, and success runs the settings fetch below. isLoading is not changed
     * on the success path.
     */
    fun login(request: LoginRequest) {
        viewModelScope.launch {
            when (val result = authRepository.loginNew(request)) {
                is Resource.Success -> {
                    // Temporary credentials are dropped and the account is marked LOGGED_IN before
                    // settings are fetched, so onResume will hide the sign-up link from then on.
                    tempAuthRepository.clearCredentials()
                    accountManager.updateAccountState(AccountState.LOGGED_IN)
                    disposables addTo accountManager.fetchProfileSettings(
                        policyRegulationManager,
                        accountRepository,
                        object : OnRefreshRemoteSettingsListener {
                            // Example: with userProfileIds [7, 9], profile 7 is switched to on an
                            // io thread and LoginNavigationAction runs on the main thread. If the
                            // switch fails, the error goes to onLoginFailed instead.
                            override fun onSuccess(response: AccountResponse) {
                                if (response == null) return
                                // An account with no profile ids has nothing to switch to and
                                // goes straight on (to onboarding, as its questionnaire is open).
                                val profileId = response.userResponse?.userProfileIds?.firstOrNull()
                                    ?: return LoginNavigationAction(this@LoginViewModel, response).invoke(false)
                                // Switch to the account's first profile before navigating on
                                disposables addTo dataCacheManager.switchProfile(profileId)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(LoginNavigationAction(this@LoginViewModel, response)) { error ->
                                        onLoginFailed(error)
                                    }
                            }

                            override fun onError(error: Throwable) = onLoginFailed(error)
                        }
                    )
                }
                is Resource.ContentError -> onLoginFailed(Throwable(result.message))
                is Resource.Loading -> Unit
            }
        }
    }

    fun signUpClicked() {
        viewModelScope.launch {
            // A content error is mapped by its exception type. A missing account and a wrong
            // password each get their own toast flag, and any other error passes its message to
            // the generic toast. Every branch also turns loading off.
            when (val result = temporaryUserManager.loginWithTemporaryCredentials()) {
                is Resource.Success -> onTemporaryLoginSucceeded()
                is Resource.ContentError -> when (result.throwable) {
                    is AccountNotFoundException -> state.update {
                        it.copy(isLoading = false, showAccountNotFoundToast = true)
                    }
                    is IncorrectPasswordException -> state.update {
                        it.copy(isLoading = false, showIncorrectPasswordToast = true)
                    }
                    else -> state.update {
                        it.copy(isLoading = false, showErrorToast = result.message)
                    }
                }
                is Resource.Loading -> Unit
            }
        }
    }

    /**
     * Turns loading off, sets the error toast and tracks the failure with the stored analytics
     * params. Example: with a null error, the toast reads "General error" and the tracked message
     * is the string "null", since toString on a null String gives that.
     */
    fun onLoginFailed(error: Throwable?) {
        setLoading(false)
        state.update { it.copy(showErrorToast = error?.message ?: "General error") }
        analyticsTracker.syncRepository.trackLoginError(
            error?.message.toString(),
            analyticsParams?.action,
            analyticsParams?.priorAction,
            analyticsParams?.origin,
            analyticsParams?.originSubMenu,
            analyticsParams?.subscriptionScreen,
            analyticsParams?.storyId,
            analyticsParams?.storyName
        )
    }

    fun onTemporaryLoginSucceeded() {
        Timber.tag("LoginViewModel").i("Successfully logged in with temporary credentials")
        // Session tracking starts here only during the first app session.
        if (appInfoRepository.isFirstAppSession) {
            appSessionEvents.initiateSessionTracking()
        }
        // Unlike LoginNavigationAction, this path switches no profile and resets no dialog state.
        // The navigator's second flag is always true.
        disposables addTo accountManager.fetchProfileSettings(
            policyRegulationManager,
            accountRepository,
            object : OnRefreshRemoteSettingsListener {
                override fun onSuccess(response: AccountResponse) {
                    subscriptionServiceManager.triggerFullSubscription()
                    navigator.analyticsTracker(
                        response?.userResponse?.isQuestionnaireCompleted?.not() ?: false,
                        true
                    )
                }

                override fun onError(error: Throwable) = onLoginFailed(error)
            }
        )
    }

    fun setLoading(loading: Boolean) {
        state.update { it.copy(isLoading = loading) }
    }

    /**
     * Recomputed from the email and password currently in the state. The button is enabled only
     * when both validators pass.
     */
    fun updateEnableLoginButton() {
        state.update {
            it.copy(enableLoginButton = it.email.isValidEmail() && it.password.isValidPassword())
        }
    }

    /**
     * Takes the screen's arguments: a given email fills the form, isOnboarding and comingFromIntro
     * are the flags a later sign-up or back press passes on (navigateToSignUp, DismissAction).
     */
    fun onCreate(email: String?, isOnboarding: Boolean, params: AccountAnalyticsParams?, comingFromIntro: Boolean) {
        analyticsParams = params
        isLoginPending = isOnboarding
        isSignUpPending = comingFromIntro
        // A given email goes through updateEmail, the same action path as a typed email.
        if (email != null) {
            updateEmail(email)
        }
    }

    /**
     * The sign-up link shows for an account that isn't fully logged in, which SignUpAction can
     * still turn into one; read on every resume, as the state may change while the screen is away.
     */
    fun onResume() {
        val showSignUp = accountManager.accountState != AccountState.LOGGED_IN
        state.update { it.copy(showSignUpButton = showSignUp) }
    }

    /**
     * Each call builds a new action with this view model, so no action keeps state between calls;
     * all state lives in this class.
     */
    fun updateEmail(email: String) = UpdateEmailAction(this).invoke(email)

    fun updatePassword(password: String) = UpdatePasswordAction(this).invoke(password)

    fun continueClicked() = LoginAction(this).invoke()

    fun forgotPasswordClicked(email: String) = ForgotPasswordAction(this).invoke(email)

    fun onBackClicked() = DismissAction(this).invoke()

    // The toasts of the screen's one-shot errors; each clears the flags after showing.
    fun onParentalErrorShown(context: Context) {
        ToastFactory2.showText(context, context.getString(R.string.parental_gate_failed_error), -1, null, 8)
        // clearState resets all four error flags, not only the one just shown.
        clearState()
    }

    fun onErrorShown(context: Context, message: String?) {
        // A null message falls back to an empty text rather than skipping the toast.
        ToastFactory2.showText(context, message ?: "", -1, null, 8)
        clearState()
    }

    fun onAccountNotFoundShown(context: Context) {
        ToastFactory2.showText(context, context.getString(R.string.could_not_find_moshi_account), -1, null, 8)
        clearState()
    }

    fun onIncorrectPasswordShown(context: Context) {
        ToastFactory2.showText(context, context.getString(R.string.your_password_was_incorrect), -1, null, 8)
        clearState()
    }

}
