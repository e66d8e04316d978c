/*
 * Carries the profiles selection step's three flags between destinations: toBundle writes them
 * under fixed keys and fromBundle reads them back, so each key string must match on both sides.
 */
package select

import android.os.Bundle
import androidx.navigation.NavArgs
import com.jalromex.sleepstories.data.SettingsScreen

/** Arguments of the profiles selection step (written by hand, as the generator would). */
data class SelectProfilesArgs(
    val isOnboarding: Boolean = false,
    val isEditMode: Boolean = false,
    val subScreen: SettingsScreen = SettingsScreen.NONE,
) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply {
        putBoolean("isOnboarding", isOnboarding)
        putBoolean("isEditMode", isEditMode)
        // subScreen goes in as a Serializable; fromBundle falls back to NONE when the key is
        // missing or holds another type.
        putSerializable("subScreen", subScreen)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SelectProfilesArgs = SelectProfilesArgs(
            bundle.getBoolean("isOnboarding", false),
            bundle.getBoolean("isEditMode", false),
            bundle.getSerializable("subScreen") as? SettingsScreen ?: SettingsScreen.NONE,
        )
    }
}
