/*
 * Opens the paywall if the parental dialog flag is set, otherwise resets menu state.
 */
package app.profiles

import com.jalromex.sleepstories.analytics.Origin
import app.navroutes.ProfilesMenuViewModel

internal fun ProfilesMenuViewModel.exitFlowAction() {
  if (showParentalDialog) {
    navigator.openPaywall(Origin.ProfilesMenu)
  } else {
    resetState()
  }
}
