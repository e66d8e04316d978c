package app.promo

import android.content.Intent
import android.net.Uri
import android.view.View
import com.jalromex.sleepstories.data.account.ApiError
import com.jalromex.sleepstories.ui.promo.EnterPromoActivity

/**
 * The "open" action of the promo screen's redirect snackbar (written: ApiErrorSnackbarHandler names
 * it, it is found nowhere): opens the address the server redirects the code to.
 */
class ApiErrorActionListener(val apiError: ApiError, val activity: EnterPromoActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        val url = apiError.urlRedirect ?: return
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }
}
