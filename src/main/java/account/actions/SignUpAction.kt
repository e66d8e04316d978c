/*
 * Handles a sign up tap: it sets loading, records the tap, then chooses a path from the account
 * manager's current account state.
 */
package account.actions

import androidx.lifecycle.viewModelScope
import app.login.LoginViewModel
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.jalromex.sleepstories.analytics.Origin
import com.jalromex.sleepstories.data.account.AccountState
import kotlinx.coroutines.launch

internal class SignUpAction(private val receiver: LoginViewModel) : () -> Unit {
    override fun invoke() {
        receiver.setLoading(true)
        receiver.analyticsTracker.accountEvents().trackSignUpTapped(Origin.LoginScreen.value)
        when (receiver.accountManager.accountState) {
            // With a temporary login and a sign up pending, onTemporaryLoginSucceeded is called;
            // without a pending sign up, the sign up screen opens and both pending flags are
            // passed on.
            AccountState.LOGGED_IN_TEMPORARY -> if (receiver.isSignUpPending) {
                receiver.onTemporaryLoginSucceeded()
            } else {
                receiver.navigator.navigateToSignUp(
                    receiver.isLoginPending,
                    receiver.isSignUpPending
                )
            }

            AccountState.LOGGED_OUT -> {
                receiver.signUpClicked()
            }

            // When already fully logged in, this branch only reports an exception and does nothing
            // else.
            AccountState.LOGGED_IN -> {
                FirebaseCrashlytics.getInstance().recordException(Exception("Attempted to sign up while already logged in"))
            }
        }
    }
}
