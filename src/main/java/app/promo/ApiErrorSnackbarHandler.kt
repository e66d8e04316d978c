/*
 * Handles a failed API call on the promo screen by undoing the loading state and showing the
 * error.
 */
package app.promo

import com.google.android.material.snackbar.Snackbar
import com.jalromex.sleepstories.R
import com.jalromex.sleepstories.data.account.ApiError
import com.jalromex.sleepstories.ui.promo.EnterPromoActivity

class ApiErrorSnackbarHandler(val activity: EnterPromoActivity) : (ApiError) -> Unit {
    override fun invoke(apiError: ApiError) {
        activity.binding.menuView.root.isEnabled = true
        activity.hideLoadingDialog()
        // The snackbar stays until it is dismissed. A null message shows as empty text.
        Snackbar.make(activity.binding.root, apiError.message ?: "", Snackbar.LENGTH_INDEFINITE)
            .setAction(R.string.action_open, ApiErrorActionListener(apiError, activity))
            .show()
    }
}
