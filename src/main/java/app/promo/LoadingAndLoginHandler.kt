/*
 * One callable type whose behaviour is chosen by kind. In each branch, target is cast to a
 * different type, so a handler built with a target of the wrong type fails with a
 * ClassCastException when invoked. Every branch ignores the argument.
 */
package app.promo

import android.content.Intent
import android.net.Uri
import com.jalromex.sleepstories.ui.promo.EnterPromoActivity
import com.jalromex.sleepstories.ui.settings.managesubscription.ManageSubscriptionFragment
import u0.c_2
import u0.g_2
import v2.q3_2

class LoadingAndLoginHandler(val kind: Int, val target: Any?) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                val activity = target as EnterPromoActivity
                val dialog = activity.loadingDialog
                // The dialog is shown only if it exists, B() returns false and no fragment is
                // already tagged loading_tag, so repeated calls do not stack dialogs.
                if (dialog != null && !dialog.B()) {
                    val fragmentManager = activity.supportFragmentManager
                    if (fragmentManager.findFragmentByTag("loading_tag") == null) {
                        dialog.l0(fragmentManager, "loading_tag")
                    }
                }
                // Blocks menu input while the loading dialog is up.
                activity.binding.menuView.isEnabled = false
                return Unit
            }

            1 -> {
                // A null target is tolerated here, and b() is then skipped.
                val keyboardController = target as q3_2?
                keyboardController?.b()
                return Unit
            }

            2 -> {
                val fragment = target as ManageSubscriptionFragment
                fragment.startActivity(
                    Intent(Intent.ACTION_VIEW, Uri.parse("https://www.brand.example/login")),
                    null,
                )
                return Unit
            }

            else -> {
                val holder = target as c_2
                // Unlike the other branches, this returns a new g_2 wrapping the holder instead of
                // Unit.
                return g_2(holder)
            }
        }
    }
}
