/*
 * Dispatches on kind: 0 reports whether a destination id is absent from the controller's back
 * stack map, and 1 hides the software keyboard if one is given. Any other kind shares a referral
 * code as plain text through the system chooser.
 */
package app.navigation2

import android.content.Intent
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.navigation.NavDestination
import com.jalromex.sleepstories.R
import com.jalromex.sleepstories.ui.settings.SettingsFragment

class DestinationGuardLambda(val kind: Int, val target: Any?) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> !(target as NavController).backStackMap.containsKey((p1 as NavDestination).id)
        1 -> {
            (target as SoftwareKeyboardController?)?.hide()
            Unit
        }
        else -> {
            // Shares the referral code through the system chooser
            val fragment = target as SettingsFragment
            val referralCode = p1 as String
            val context = fragment.requireContext()
            val intent = Intent("android.intent.action.SEND")
            intent.type = "text/plain"
            val title = context.getString(R.string.share_referral_short_title)
            // The referral code is filled into the body string resource, and the short title is
            // used both as the subject extra and as the chooser title.
            val body = context.getString(R.string.share_referral_body, referralCode)
            intent.putExtra("android.intent.extra.TEXT", body)
            intent.putExtra("android.intent.extra.SUBJECT", title)
            val chooser = Intent.createChooser(intent, title)
            fragment.startActivity(chooser, null)
            Unit
        }
    }

}
