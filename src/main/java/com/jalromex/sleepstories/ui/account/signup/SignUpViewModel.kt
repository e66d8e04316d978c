/*
 * Runs the sign-up screen by keeping one SignUpViewState in _uiState, which uiState publishes to
 * the UI. The input setters copy new values into the state and then recompute whether the sign-up
 * button is enabled. The sign-up and retry handlers first set loading and then launch work in
 * viewModelScope. Failures go through handleSignUpError, which logs the error, tracks it with
 * analyticsParams, and then, depending on the stage, shows a toast, goes to login or offers a
 * retry.
 */
package com.jalromex.sleepstories.ui.account.signup

import hs.a

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import com.google.android.gms.internal.cast.p1_2
import com.jalromex.sleepstories.data.account.AccountAnalyticsParams
import com.jalromex.sleepstories.data.account.AccountManager
import com.jalromex.sleepstories.data.account.AccountRepository
import com.jalromex.sleepstories.data.account.AuthRepository
import com.jalromex.sleepstories.data.account.AvatarRepository
import com.jalromex.sleepstories.data.account.TempAuthRepository
import com.jalromex.sleepstories.data.account.signup.RegistrationScreenConfigRepository
import com.jalromex.sleepstories.data.filters.AccountCachingRepository
import com.jalromex.sleepstories.data.gdpr.PolicyRegulationManager
import com.jalromex.sleepstories.data.general.AppInfoRepository
import com.jalromex.sleepstories.data.locale.LocaleRepository
import com.jalromex.sleepstories.data.profiles.CurrentProfileIdInMemoryDataSource
import com.jalromex.sleepstories.data.subscription.SubscriptionServiceManager

import analytics.LogSink
import hs.q0_2
import kotlinx.coroutines.flow.MutableStateFlow
import app.account.nav.AuthNavigator
import app.analytics.ServiceLocator
import app.util.isValidEmail
import app.util.isValidPassword
import io.reactivex.rxjava3.disposables.CompositeDisposable
import timber.log.Timber

class SignUpViewModel(
    val authRepository: AuthRepository,
    val appInfoRepository: AppInfoRepository,
    val accountRepository: AccountRepository,
    val accountCachingRepository: AccountCachingRepository,
    val analyticsProvider: ServiceLocator,
    private val localeRepository: LocaleRepository,
    val accountManager: AccountManager,
    val policyRegulationManager: PolicyRegulationManager,
    val subscriptionServiceManager: SubscriptionServiceManager,
    val navigator: AuthNavigator,
    val currentProfileIdDataSource: CurrentProfileIdInMemoryDataSource,
    val logSink: LogSink,
    val tempAuthRepository: TempAuthRepository,
    val registrationScreenConfigRepository: RegistrationScreenConfigRepository,
    val avatarRepository: AvatarRepository,
) : ViewModel() {
    val disposables = CompositeDisposable()
    /**
     * May be null; in that case every context field sent to trackError is null.
     */
    @JvmField var analyticsParams: AccountAnalyticsParams? = null
    /**
     * Passed on to login navigation and to instantiateSignUp when the user retries.
     */
    @JvmField var shouldShowMainScreen = false
    @JvmField var isScreenDataFetched = false
    /**
     * Starts from createInitialState(), so the consent defaults depend on the locale.
     */
    val _uiState = MutableStateFlow(createInitialState())

    /**
     * createInitialState() runs again here, so the locale is read a second time.
     */
    val uiState = p1_2.m(_uiState, viewModelScope, q0_2.a_2.b, createInitialState())

    /**
     * Disposing the composite also disposes every subscription that was added to it.
     */
    override fun onCleared() {
        disposables.dispose()
    }

    /**
     * Clears all three toast fields in a single copy, so they never reset separately.
     */
    fun resetTransientState() {
        // Retries until the new state is swapped in without a concurrent change.
        do {
            val value = _uiState.value
        } while (!_uiState.a(
                value,
                value.copy(
                    showAccountCreatedToast = false,
                    showSignUpErrorToast = null,
                    showLoginAfterSignUpToast = false
                )
            )
        )
    }

    /**
     * Clears showWelcomePopup, using the same retry loop as resetTransientState.
     */
    fun resetPendingState() {
        do {
            val value = _uiState.value
        } while (!_uiState.a(
                value,
                value.copy(
                    showWelcomePopup = null
                )
            )
        )
    }

    /**
     * In a data-protection locale both consent boxes start unchecked; in any other locale both
     * start checked.
     */
    fun createInitialState(): SignUpViewState {
        val isDataProtectionLocale = localeRepository.isDataProtectionLocale()
        return SignUpViewState(
            partnersChecked = !isDataProtectionLocale,
            offersChecked = !isDataProtectionLocale
        )
    }

    /**
     * Always turns loading off first, whatever the stage, and names the stage in the reported
     * exception, for example "step LOGIN".
     */
    fun handleSignUpError(e: Throwable, signUpStage: SignUpStage) {
        setLoading(false)
        ng.c_2.a().c(
            Exception(
                "error occurred during sign up, step ${signUpStage.name}",
                e,
            ),
        )
        Timber.tag("SignUpVM")
        Timber.e(e)
        // If the message is null, toString() sends the text "null".
        analyticsProvider.syncRepository.trackError(
            e.message.toString(),
            analyticsParams?.action,
            analyticsParams?.priorAction,
            analyticsParams?.origin,
            analyticsParams?.originSubMenu,
            analyticsParams?.subscriptionScreen,
            analyticsParams?.storyId,
            analyticsParams?.storyName
        )
        when (signUpStage) {
            SignUpStage.SIGN_UP -> {
                // A null message becomes an empty string here, unlike the "null" text that gets
                // tracked.
                val message = e.message.orEmpty()
                do {
                    val value = _uiState.value
                } while (!_uiState.a(value, value.copy(showSignUpErrorToast = message)))
                // Recomputes the button from the current email and password, so input that is
                // still valid keeps it enabled.
                updateContinueEnabled()
            }

            SignUpStage.LOGIN -> {
                do {
                    val value = _uiState.value
                } while (!_uiState.a(value, value.copy(showLoginAfterSignUpToast = true)))
                navigator.host.navigateToLogin(null, shouldShowMainScreen, false, false)
            }

            SignUpStage.FETCHING_SCREEN_DATA -> {
                // This only sets showRetry to true; it does not navigate.
                setShouldNavigateToLogin(shouldNavigateToLogin = true)
            }
        }
    }

    fun setLoading(isLoading: Boolean) {
        do {
            val value = _uiState.value
        } while (!_uiState.a(value, value.copy(isLoading = isLoading)))
    }

    /**
     * Enabled only when both checks pass; a valid email with an invalid password leaves it false.
     */
    fun updateContinueEnabled() {
        do {
            val value = _uiState.value
        } while (!_uiState.a(
                value,
                value.copy(
                    enableSignUpButton = value.email.isValidEmail() && value.password.isValidPassword()
                )
            )
        )
    }

    /**
     * Despite its name, this only writes showRetry.
     */
    fun setShouldNavigateToLogin(shouldNavigateToLogin: Boolean) {
        do {
            val value = _uiState.value
        } while (!_uiState.a(
                value,
                value.copy(
                    showRetry = shouldNavigateToLogin
                )
            )
        )
    }

    /** After a failed screen-data load: loads it again. */
    fun retryClicked() {
        // Hides the retry option and shows loading before the reload starts.
        setShouldNavigateToLogin(shouldNavigateToLogin = false)
        setLoading(true)
        // Runs in viewModelScope, so the work is cancelled when the view model is cleared.
        viewModelScope.launch { instantiateSignUp(this@SignUpViewModel, shouldShowMainScreen) }
    }

    fun updateEmail(email: String) {
        // Two separate updates: first the field, then the button state computed from it.
        _uiState.update { it.copy(email = email) }
        updateContinueEnabled()
    }

    fun updatePassword(password: String) {
        _uiState.update { it.copy(password = password) }
        updateContinueEnabled()
    }

    fun setPartnersChecked(checked: Boolean) {
        // The consent boxes do not affect the button, so there is no recompute here.
        _uiState.update { it.copy(partnersChecked = checked) }
    }

    fun setOffersChecked(checked: Boolean) {
        _uiState.update { it.copy(offersChecked = checked) }
    }

    fun signUpClicked() {
        // Loading is set before the launch, so it shows before the sign-up coroutine runs.
        setLoading(true)
        viewModelScope.launch { signUpClickedCoroutine(this@SignUpViewModel) }
    }

    /** Skipping the sign-up (offered by a skippable screen) goes on without an account. */
    fun skipClicked() {
        navigator.deepLinkRouter()
    }

    fun loginClicked() {
        // Uses the same call as the LOGIN failure path, passing shouldShowMainScreen.
        navigator.host.navigateToLogin(null, shouldShowMainScreen, false, false)
    }

    /**
     * Selects which branch of handleSignUpError runs after a failure.
     */
    enum class SignUpStage {
        SIGN_UP,
        LOGIN,
        FETCHING_SCREEN_DATA
    }
}
