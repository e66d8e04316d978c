/*
 * Picks the goals button action by mode. Edit mode saves the user data. Preview mode reports
 * profile selection to analytics. Otherwise the screen is logged and the app navigates onward.
 */
package app.onboarding

import androidx.lifecycle.viewModelScope
import com.jalromex.sleepstories.analytics.Origin
import kotlinx.coroutines.launch

internal class GoalsClickHandler(private val receiver: AvatarAndNameViewModel) : () -> Unit {
    override fun invoke() {
        // Edit mode is checked first, so it wins when preview is also set.
        if (receiver.isEditMode) {
            receiver.saveUserData()
        } else if (receiver.isPreview) {
            receiver.analytics.openProfileSelection(receiver.savedArgs.fromMenu, true)
        } else {
            receiver.preferences.appAnalytics().logScreenOpened(Origin.ChooseAvatar.value)
            // Nothing is navigated when the nav controller is null.
            receiver.navigator.onboardingFlowNavigator.navController?.navigate("GOALS")
        }
    }
}
