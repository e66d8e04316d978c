/*
 * A callback is chosen by kind, and kind 0 falls into the else branch. Kind 1 copies a PrivacyInfo
 * into the four consent switches of a PrivacySettingsFragment. Kind 2 fires the breathing view
 * model's reset event, but only in the MAIN state. Any other kind passes a Boolean to
 * ColoringV2Activity.setActive.
 */
package app.navigation3

import ui.breathing.BreathingState
import ui.breathing.BreathingViewModel
import com.jalromex.sleepstories.ui.main.MainActivity
import com.jalromex.sleepstories.ui.settings.subsettings.PrivacySettingsFragment
import com.zaltevio.interactives.coloring.ColoringV2Activity
import databinding.ActivityMainBinding
import app.databinding.ConsentSwitchesBinding
import accountsettings.PrivacyInfo

class PrivacyLambda(
    @JvmField val kind: Int,
    @JvmField val target: Any,
) : Function1<Any?, Any> {
    override fun invoke(p1: Any?): Any =
        when (kind) {
            1 -> {
                with(target as PrivacySettingsFragment) {
                    // Each opt-in is nullable, and comparing it with true leaves the switch
                    // unchecked for null.
                    val privacyInfo = p1 as PrivacyInfo
                    (binding as ConsentSwitchesBinding).analyticsSwitch.isChecked = privacyInfo.analyticsOptIn == true
                    (binding as ConsentSwitchesBinding).partnerSwitch.isChecked = privacyInfo.partnerUpdateOptIn == true
                    (binding as ConsentSwitchesBinding).marketingSwitch.isChecked = privacyInfo.twilightUpdateOptIn == true
                    (binding as ConsentSwitchesBinding).notificationSwitch.isChecked = privacyInfo.optOutOfSale == true
                }
                Unit
            }

            2 -> {
                with(target as BreathingViewModel) {
                    if (state == BreathingState.MAIN) {
                        // The pending flag is cleared before the event is sent, so listeners
                        // already see it as false.
                        resetPending = false
                        resetEvent.i(Unit)
                    }
                }
                Unit
            }

            else -> {
                (target as ColoringV2Activity).setActive(p1 as Boolean)
                Unit
            }
        }
}
