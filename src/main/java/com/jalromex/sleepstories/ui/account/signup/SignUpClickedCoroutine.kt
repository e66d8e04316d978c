/*
 * Signs up a new account, and once that succeeds, logs into it and finishes setup after login.
 * Sign-up runs on the caller's coroutine. Login and everything after it run in a separate
 * coroutine launched on the view model's scope, so the function returns before login finishes.
 * After login, a profile-settings fetch reports through a listener whose success path updates
 * policy state, analytics, UI state and navigation. Each failure goes to handleSignUpError, tagged
 * with the stage it came from.
 */
package com.jalromex.sleepstories.ui.account.signup

import androidx.lifecycle.viewModelScope
import com.jalromex.sleepstories.data.account.AccountState
import com.jalromex.sleepstories.data.account.LoginRequest
import com.jalromex.sleepstories.data.account.OnRefreshRemoteSettingsListener
import com.jalromex.sleepstories.data.model.GDPRDialogState
import com.jalromex.sleepstories.data.model.network.AccountResponse
import com.jalromex.sleepstories.networking.restapi.authentication.NewUserCredentialsRequest
import ui.components.Resource
import components.disposedBy
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

suspend fun signUpClickedCoroutine(viewModel: SignUpViewModel) {
    // The account is made and then logged in under the same trimmed address.
    val email = viewModel.uiState.value.email.trim().toString()
    // The two checkbox values are sent as the partner and update opt-ins at sign-up only; the
    // later login request carries just the address and password.
    val signUpResponse = viewModel.tempAuthRepository.delayedClientSignup(
        NewUserCredentialsRequest(
            email = email,
            password = viewModel.uiState.value.password,
            partnerUpdateOptIn = viewModel.uiState.value.partnersChecked,
            twilightUpdateOptIn = viewModel.uiState.value.offersChecked,
        ),
    )
    when (signUpResponse) {
        is Resource.Success -> {
            val loginRequest = LoginRequest(
                email = email,
                password = viewModel.uiState.value.password,
            )
            // The login is launched rather than awaited, so its errors are handled inside this new
            // coroutine and not by the caller of signUpClickedCoroutine.
            viewModel.viewModelScope.launch {
                val loginResponse = viewModel.authRepository.loginNew(loginRequest)
                when (loginResponse) {
                    is Resource.Success -> {
                        // Temporary credentials are cleared only after login succeeds, so a failed
                        // login leaves them in place.
                        viewModel.tempAuthRepository.clearCredentials()
                        viewModel.accountManager.updateAccountState(
                            AccountState.LOGGED_IN,
                        )

                        viewModel.subscriptionServiceManager.triggerFullSubscription()

                        // The handle returned by fetchProfileSettings is registered with the view
                        // model's disposables through disposedBy.
                        disposedBy(
                            viewModel.disposables,
                            viewModel.accountManager.fetchProfileSettings(
                                viewModel.policyRegulationManager,
                                viewModel.accountRepository,
                                object : OnRefreshRemoteSettingsListener {
                                    // Runs in a fixed order: the policy is marked accepted, the
                                    // user flag and tracking event are sent, the log sink is
                                    // flushed, the success toast is requested, and then navigation
                                    // happens.
                                    override fun onSuccess(response: AccountResponse) {
                                        viewModel.policyRegulationManager.updatePolicyDialogState(
                                            GDPRDialogState.ACCEPTED,
                                        )
                                        with(viewModel.analyticsProvider) {
                                            profileRepository.setUserFlag(null, true)

                                            // Every field comes from analyticsParams, which may be
                                            // null; in that case each one is passed as null.
                                            syncRepository.track(
                                                action = viewModel.analyticsParams?.action,
                                                priorAction = viewModel.analyticsParams?.priorAction,
                                                origin = viewModel.analyticsParams?.origin,
                                                originSubMenu = viewModel.analyticsParams?.originSubMenu,
                                                subscriptionScreen = viewModel.analyticsParams?.subscriptionScreen,
                                                storyId = viewModel.analyticsParams?.storyId,
                                                storyName = viewModel.analyticsParams?.storyName,
                                            )
                                        }

                                        viewModel.logSink.flush()

                                        viewModel._uiState.update { model ->
                                            model.copy(
                                                showAccountCreatedToast = true,
                                            )
                                        }

                                        // hasProfile is true only when a current profile id
                                        // exists; it is passed to analyticsTracker together with
                                        // false.
                                        val hasProfile = viewModel.currentProfileIdDataSource.getCurrentProfileId() != null
                                        viewModel.navigator.analyticsTracker(false, hasProfile)
                                    }

                                    // Failures of the profile-settings fetch are reported under
                                    // the LOGIN stage, the same as a failed login.
                                    override fun onError(error: Throwable) {
                                        viewModel.handleSignUpError(
                                            error,
                                            SignUpViewModel.SignUpStage.LOGIN,
                                        )
                                    }
                                },
                            ),
                        )
                    }

                    is Resource.ContentError -> {
                        // Only the response message is kept; it is wrapped in a new Throwable for
                        // the shared error handler.
                        viewModel.handleSignUpError(Throwable(loginResponse.message), SignUpViewModel.SignUpStage.LOGIN)
                    }

                    is Resource.Loading -> Unit
                }
            }
        }
        is Resource.ContentError -> {
            viewModel.handleSignUpError(Throwable(signUpResponse.message), SignUpViewModel.SignUpStage.SIGN_UP)
        }
        is Resource.Loading -> Unit
    }
}
