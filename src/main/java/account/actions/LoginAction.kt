/*
 * Starts a login with the email and password currently held in the view model's state: it sets
 * loading first, then calls login, then records the tap for analytics.
 */
package account.actions

import androidx.lifecycle.viewModelScope
import app.login.LoginViewModel
import com.jalromex.sleepstories.analytics.Origin
import com.jalromex.sleepstories.data.account.LoginRequest
import kotlinx.coroutines.launch

internal class LoginAction(private val receiver: LoginViewModel) : () -> Unit {
    override fun invoke() {
        receiver.setLoading(true)
        val loginRequest = LoginRequest(receiver.state.value.email, receiver.state.value.password)
        receiver.login(loginRequest)
        receiver.analyticsTracker.accountEvents().trackLoginTapped(Origin.LoginScreen.value)
    }
}
