package app.settings

import android.content.Intent
import android.net.Uri
import com.jalromex.sleepstories.ui.settings.managesubscription.ManageSubscriptionFragment
import app.ui2.LoadState
import y5.f0

class ErrorOrUriHandler(
    val kind: Int,
    val target: Any,
) : (Any?) -> Unit {
    /**
     * Kind 0 ignores value and sets ERROR; other kinds need a ManageSubscriptionFragment target
     * and a Uri value.
     */
    override fun invoke(value: Any?) {
        if (kind == 0) {
            val vm = target as ProfileEditViewModel
            vm.loadingState.i(LoadState.ERROR)
        } else {
            val frag = target as ManageSubscriptionFragment
            val uri = value as Uri
            // Uses the standard view action, so the Uri opens in whatever app handles it.
            frag.f0(Intent("android.intent.action.VIEW", uri), null)
        }
    }
}
