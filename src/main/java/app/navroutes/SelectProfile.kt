/*
 * Serializable profile-selection step with an editing flag and settings sub-screen; SerialName
 * fixes its serialized type name.
 */
package app.navroutes

import com.jalromex.sleepstories.data.SettingsScreen
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.jalromex.sleepstories.ui.profiles.ProfilesRoute.SelectProfile")
data class SelectProfile(val isEditing: Boolean, val subScreen: SettingsScreen) : ProfileStep {
    /**
     * Defaults isEditing to false.
     */
    constructor(subScreen: SettingsScreen) : this(false, subScreen)
}
