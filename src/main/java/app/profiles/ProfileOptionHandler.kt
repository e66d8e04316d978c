/*
 * Routes each profiles-menu option to its destination: the name-and-age route, profile selection,
 * profile edit, or, for settings, the parental dialog plus an analytics event.
 */
package app.profiles

import com.jalromex.sleepstories.analytics.Origin
import app.navroutes.OnboardingStep2
import app.navroutes.ProfilesMenuViewModel
import app.navroutes.NameAgeRoute
import kotlinx.coroutines.flow.update
import app.analytics2.logActionWithDefaults

internal fun ProfilesMenuViewModel.handleProfileOption(option: OnboardingStep2) {
  when (option) {
    // navController is nullable, so navigation is skipped when the holder has none.
    OnboardingStep2.NAME_AND_AGE ->
      navigator.navigationHolder.navController?.navigate(NameAgeRoute(true, fromMenu = Origin.ProfilesMenu.value))
    OnboardingStep2.MOSHI_LOCATION -> navigator.openProfileSelection(null, false)
    OnboardingStep2.GOALS -> navigator.openProfileEdit(null, false)
    OnboardingStep2.SETTINGS -> {
      // show the parental gate before the settings can be opened
      state.update { it.copy(showParentalDialog = true) }

      analyticsProvider.get().logActionWithDefaults(Origin.ProfilesMenu)
    }
  }
}
