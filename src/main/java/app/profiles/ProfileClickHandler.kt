/*
 * Chooses a tap's outcome: switch profile, open it, or show the parental dialog and log it.
 */
package app.profiles

import com.jalromex.sleepstories.data.model.profiles.BaseProfile
import app.navroutes.ProfilesViewModel

internal fun ProfilesViewModel.handleProfileClick(profile: BaseProfile) {
  val parentalGateEnabled = parentalGateEnabled
  // Only a re-tap of the current profile, with the gate off and past first load, switches
  // directly.
  if (!parentalGateEnabled && !isFirstLoad && profile.id == currentProfileIdSource.currentProfileId
  ) {
    switchProfile(profile.id)
  } else if (isFirstLoad) {
    if (parentalGateEnabled) {
      profileNavigator.openProfile(profile.id)
    } else {
      switchProfile(profile.id)
    }
  } else {
    // show dialog for parent
    showParentalDialog.value = true
    analyticsProvider.get().logParentalGateShown()
  }
}
