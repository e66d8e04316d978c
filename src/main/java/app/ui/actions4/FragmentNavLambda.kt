/*
 * Runs one of three fragment callbacks, chosen by i, and always returns Unit. With i = 0 the value
 * must be a SelectedContentOriginHolder, which is handed to the activity from
 * notification.ipc.Y(). With i = 1 a SettingsFragment starts EditProfileActivity. Any other i acts
 * on a ManageSubscriptionFragment's activity.
 */
package app.ui.actions4

import android.content.Intent
import com.jalromex.sleepstories.ui.home.SelectedContentOriginHolder
import com.jalromex.sleepstories.ui.library.favorites.FavoritesFragment
import com.jalromex.sleepstories.ui.main.MainActivity
import com.jalromex.sleepstories.ui.settings.SettingsFragment
import com.jalromex.sleepstories.ui.settings.editprofile.EditProfileActivity
import com.jalromex.sleepstories.ui.settings.managesubscription.ManageSubscriptionFragment
import androidx.activity.ComponentActivity
import kotlin.Unit
import androidx.fragment.app.Fragment

class FragmentNavLambda(val i: Int, val fragment: Fragment) : Function1 {
    override fun invoke(value: Any?): Any? {
        when (i) {
            0 -> {
                val b: Fragment = fragment as FavoritesFragment
                val holder = value as SelectedContentOriginHolder
                val activity = notification.ipc.Y()
                (activity as MainActivity).setContentOrigin(holder)
                return Unit
            }
            1 -> {
                val b: Fragment = fragment as SettingsFragment
                b.f0(Intent(b.a0(), EditProfileActivity::class.java), null)
                return Unit
            }
        }
        val b: Fragment = fragment as ManageSubscriptionFragment
        val activity: ComponentActivity? = b.k()
        // The ?. chain skips both calls when k() or b() returns null.
        activity?.b()?.c()
        return Unit
    }
}
