/*
 * Holds one LiveEvent that carries the SettingsScreen value to observers.
 */
package app.settings

import androidx.lifecycle.ViewModel
import com.jalromex.sleepstories.data.SettingsScreen
import ui.components.LiveEvent

class SettingsViewModel2 : ViewModel() {

    val screen = LiveEvent<SettingsScreen>()
}
