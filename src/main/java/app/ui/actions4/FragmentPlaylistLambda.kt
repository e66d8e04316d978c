/*
 * Handles three fragment callbacks, chosen by i. With i = 0 a FavoritesFragment starts
 * CreatePlaylistMainActivity for the given Story. With i = 1 a SettingsFragment moves to account
 * settings. Any other i shows the value, cast to String, through showText on a
 * ManageSubscriptionFragment. Each branch casts the fragment directly, so the fragment type must
 * match i.
 */
package app.ui.actions4

import app.navigation.fragment.c_2
import app.ui.feedback.showText
import com.jalromex.sleepstories.R
import com.jalromex.sleepstories.data.model.story.Story
import com.jalromex.sleepstories.ui.library.favorites.FavoritesFragment
import com.jalromex.sleepstories.ui.playback.playlist.custom.CreatePlaylistMainActivity
import com.jalromex.sleepstories.ui.settings.SettingsFragment
import com.jalromex.sleepstories.ui.settings.managesubscription.ManageSubscriptionFragment
import kotlin.Unit
import androidx.fragment.app.Fragment
import androidx.navigation.ActionOnlyNavDirections

class FragmentPlaylistLambda(val i: Int, val fragment: Fragment) : Function1 {
    override fun invoke(value: Any?): Any? {
        when (i) {
            0 -> {
                val h: Fragment = fragment as FavoritesFragment
                val story = value as Story
                val context = h.k()
                // When k() returns null no intent is started, but Unit is still returned.
                if (context != null) {
                    val packageContext = context
                    CreatePlaylistMainActivity.DEFAULT_INDEX
                    h.f0(CreatePlaylistMainActivity.IntentFactory.createIntent(packageContext, story), null)
                }
                return Unit
            }
            1 -> {
                val h = fragment as SettingsFragment
                c_2.a(h).c(
                    ActionOnlyNavDirections(
                        R.id.action_settingsFragment_to_accountSettingsFragment
                    )
                )
                return Unit
            }
        }
        val h: Fragment = fragment as ManageSubscriptionFragment
        val string = value as String
        // showText gets two arguments here, while FragmentActionLambda passes -1 as a third.
        showText(h.o(), string)
        return Unit
    }
}
