package app.settings

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import app.ui2.LoadState
import y5.f0

class ErrorOrUriHandler(
    val kind: Int,
    val target: Any,
) : (Any?) -> Unit {
    /**
     * Kind 0 ignores value and sets ERROR; other kinds need a fragment target (the
     * manage-subscription screen) and a Uri value.
     */
    override fun invoke(value: Any?) {
        if (kind == 0) {
            val vm = target as ProfileEditViewModel
            vm.loadingState.i(LoadState.ERROR)
        } else {
            val frag = target as Fragment
            val uri = value as Uri
            // Uses the standard view action, so the Uri opens in whatever app handles it.
            frag.f0(Intent("android.intent.action.VIEW", uri), null)
        }
    }
}
