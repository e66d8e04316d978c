/*
 * Runs the steps that follow a successful login. It resets the linked-subscription dialog state,
 * triggers the full subscription, then calls the navigator.
 */
package app.login

import com.jalromex.sleepstories.data.account.DialogType
import com.jalromex.sleepstories.data.model.network.AccountResponse

internal class LoginNavigationAction(private val viewModel: LoginViewModel, private val loginResponse: AccountResponse) :
    (Boolean) -> Unit {
    override fun invoke(profileSwitched: Boolean) {
        with(viewModel) {
            dialogStateDataSource.resetDialogState(DialogType.SUBSCRIPTION_LINKED_TO_ANOTHER_ACCOUNT)
            subscriptionServiceManager.triggerFullSubscription()
            // The first flag is true only when isQuestionnaireCompleted is false; a missing user
            // or flag gives false. The second flag is true once a current profile id is set.
            navigator.analyticsTracker(
                loginResponse.userResponse?.isQuestionnaireCompleted?.not() ?: false,
                currentProfileIdDataSource.getCurrentProfileId() != null
            )
        }
    }
}
