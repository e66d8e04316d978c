/*
 * Receives the result of the profile settings fetch that IntroViewModel.checkIntroState starts,
 * writes it into that view model's shared state, and either shows the error sheet or hands control
 * back to checkIntroState.
 */
package app.intro

import com.jalromex.sleepstories.data.account.AccountInfo
import com.jalromex.sleepstories.data.account.OnRefreshRemoteSettingsListener
import com.jalromex.sleepstories.data.model.network.AccountResponse
import kotlinx.coroutines.flow.update
import timber.log.Timber
import timber.log.a

class AccountRefreshListener(private val viewModel: IntroViewModel) :
    OnRefreshRemoteSettingsListener {
    override fun onError(t: Throwable) {
        viewModel.uiState.update { it.copy(showContent = true, showSignUpSpinner = false) }
        viewModel.showError(true)
    }

    override fun onSuccess(accountResponse: AccountResponse) {
        val userResponse = accountResponse?.userResponse
        if (userResponse != null) {
            Timber.tag(TAG)
            Timber.a("Successfully loaded account data")
            viewModel.apply {
                accountInfo = AccountInfo.Companion.Builder().userData(userResponse).build()
                accountLoaded = true
            }
        }
        // Runs even without a userResponse; accountLoaded then stays false, so checkIntroState
        // takes its account-loading branch again.
        viewModel.checkIntroState()
    }

    companion object {
        private const val TAG = "IntroViewModel"
    }
}
