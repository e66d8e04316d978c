/*
 * Shows the localized parental-gate failure text through displayText when invoked. The Unit
 * argument carries nothing.
 */
package app.promo

import com.jalromex.sleepstories.R
import com.jalromex.sleepstories.ui.promo.EnterPromoActivity
import feedback.displayText

class ParentalGateFailedHandler(val activity: EnterPromoActivity) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        displayText(activity, activity.getString(R.string.parental_gate_failed_error), -1)
    }
}
