/*
 * Restores the promo screen after a failed request: it re-enables the menu, hides the loading
 * dialog and shows the given message.
 */
package app.promo

import com.jalromex.sleepstories.ui.promo.EnterPromoActivity
import feedback.displayText

class PromoErrorMessageHandler(
    val activity: EnterPromoActivity,
) : (String) -> Unit {
    override fun invoke(errorMessage: String) {
        activity.binding.menuView.root.isEnabled = true
        activity.hideLoadingDialog()
        displayText(activity, errorMessage, -1)
    }
}
