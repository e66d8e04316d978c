/*
 * Logs that the choose-goals screen opened. Then, in the view model's scope, it takes exactly one
 * next step: save the settings, open profile editing, or navigate to the LIKES route.
 */
package app.goals

import androidx.lifecycle.viewModelScope
import com.jalromex.sleepstories.analytics.Origin
import kotlinx.coroutines.launch

internal class ScreenOpenedFunction(private val viewModel: GoalsViewModel) :
        Function0<Unit?> {

    override fun invoke(): Unit? {
        viewModel.analyticsLogger.appAnalytics().logScreenOpened(Origin.ChooseGoals.value)
        viewModel.viewModelScope.launch {
            if (viewModel.isEnabledA) {
                viewModel.saveSettings()
            } else if (viewModel.isEnabledB) {
                viewModel.settingsSyncer.openProfileEdit(viewModel.goalsConfig.fromMenu, true)
            } else {
                // When navController is null, no navigation happens.
                viewModel.tracker.onboardingFlowNavigator.navController?.navigate("LIKES")
            }
        }
        return Unit
    }
}
