/*
 * Holds the arguments of the profile-icon picker screen: a required profile id and a deeplink
 * flag. fromBundle rebuilds them from the bundle that ActionHandler fills when it navigates. It
 * fails fast when the id is missing.
 */
package app.settings

import android.os.Bundle
import androidx.navigation.NavArgs

data class SelectProfileIconFragmentArgs(
    val profileId: String,
    val isDeeplink: Boolean
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SelectProfileIconFragmentArgs {
            // The class loader is set before any read so the bundle can unpack its values with
            // this module's classes.
            bundle.classLoader = SelectProfileIconFragmentArgs::class.java.classLoader
            // A missing isDeeplink key gives false.
            val isDeeplink = if (bundle.containsKey("isDeeplink")) {
                bundle.getBoolean("isDeeplink")
            } else false

            // profileId is required: a missing key and a key holding null each throw
            // IllegalArgumentException, with different messages.
            val profileId = if (bundle.containsKey("profileId")) {
                bundle.getString("profileId")
                    ?: throw IllegalArgumentException(
                        "Argument \"profileId\" is marked as non-null but was passed a null value."
                    )
            } else {
                throw IllegalArgumentException(
                    "Required argument \"profileId\" is missing and does not have an android:defaultValue"
                )
            }

            return SelectProfileIconFragmentArgs(profileId, isDeeplink)
        }
    }
}
