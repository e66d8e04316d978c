/*
 * Checks a parental gate answer: a valid one hides the dialog and starts settings on its main
 * screen; an invalid one keeps the dialog shown and logs.
 */
package app.profiles

import com.jalromex.sleepstories.data.SettingsScreen
import com.jalromex.sleepstories.domain.ParentalGate
import com.jalromex.sleepstories.ui.settings.SettingsActivity
import app.navroutes.ProfilesMenuViewModel
import kotlinx.coroutines.flow.update

internal fun ProfilesMenuViewModel.handleParentalGateResult(content: String) {
  if (ParentalGate.isValidSolution(content)) {
    // hide the dialog that was previously shown
    state.update { it.copy(showParentalDialog = false) }
    val navigationHolder = navigator.navigationHolder
    val intent = SettingsActivity.createIntent(navigationHolder.activity, SettingsScreen.MAIN)
    // The safe call skips starting the activity when the holder has none.
    navigationHolder.activity?.startActivity(intent)
  } else {
    // show parental gate
    state.update { it.copy(showParentalDialog = true) }
    analyticsProvider.get().logAppBackgrounded()
  }
}
