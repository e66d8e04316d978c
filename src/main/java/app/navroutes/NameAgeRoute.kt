/*
 * Serializable profile step carrying nullable editing and addUser flags, both defaulting to false,
 * plus an optional fromMenu string.
 */
package app.navroutes

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.jalromex.sleepstories.ui.profiles.ProfilesRoute.NameAge")
data class NameAgeRoute(val editing: Boolean? = false, val addUser: Boolean? = false, val fromMenu: String? = null): ProfileStep {
    override fun toString(): String = "NameAge(editing=$editing, addUser=$addUser, fromMenu=$fromMenu)"
}
