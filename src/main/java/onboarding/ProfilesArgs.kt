/*
 * Moves the profiles step's four arguments into and out of a Bundle under matching keys; a missing
 * flag reads back as false and a missing or foreign subScreen as SettingsScreen.NONE, so a round
 * trip gives back an equal value.
 */
package onboarding

import android.os.Bundle
import androidx.navigation.NavArgs
import com.jalromex.sleepstories.data.SettingsScreen

/** Arguments of the onboarding graph's profiles step (written by hand, as the generator would). */
data class ProfilesArgs(
    val isOnboarding: Boolean = false,
    val editMode: Boolean = false,
    val selectMode: Boolean = false,
    val subScreen: SettingsScreen = SettingsScreen.NONE,
) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply {
        putBoolean("isOnboarding", isOnboarding)
        putBoolean("editMode", editMode)
        putBoolean("selectMode", selectMode)
        putSerializable("subScreen", subScreen)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProfilesArgs = ProfilesArgs(
            bundle.getBoolean("isOnboarding", false),
            bundle.getBoolean("editMode", false),
            bundle.getBoolean("selectMode", false),
            bundle.getSerializable("subScreen") as? SettingsScreen ?: SettingsScreen.NONE,
        )
    }
}
