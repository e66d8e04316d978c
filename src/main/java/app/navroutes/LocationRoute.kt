/*
 * Serializable profile step with nullable editing, addUser and fromMenu values, encoded under a
 * fixed serial name rather than the Kotlin class name.
 */
package app.navroutes

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.jalromex.sleepstories.ui.profiles.ProfilesRoute.Location")
data class LocationRoute(val editing: Boolean? = false, val addUser: Boolean? = false, val fromMenu: String? = null): ProfileStep {
    override fun toString(): String = "Location(editing=$editing, addUser=$addUser, fromMenu=$fromMenu)"
}
