/*
 * On first load, finishing onboarding opens the paywall; later it raises the parental dialog and
 * logs it. Emitting Unit triggers profile navigation.
 */
package app.profiles

import com.jalromex.sleepstories.analytics.Origin
import app.navroutes.ProfilesViewModel

internal fun ProfilesViewModel.onboardingCompleteAction() {
  if (isFirstLoad) {
    navigator.openPaywall(Origin.AllProfilesScreen)
  } else {
    // show dialog for parent
    showParentalDialog.value = true
    analyticsProvider.get().logParentalGateShown()
  }
}

internal fun ProfilesViewModel.navigateToProfileAction() {
  navigateToProfile.value = Unit
}
