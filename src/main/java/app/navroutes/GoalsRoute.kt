/*
 * Serializable profile step holding nullable editing and addUser flags, both defaulting to false,
 * plus an optional fromMenu string.
 */
package app.navroutes

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name is fixed, so encoding does not depend on this class's Kotlin name.
 */
@Serializable
@SerialName("com.jalromex.sleepstories.ui.profiles.ProfilesRoute.Goals")
data class GoalsRoute(val editing: Boolean? = false, val addUser: Boolean? = false, val fromMenu: String? = null): ProfileStep {
    override fun toString(): String = "Goals(editing=$editing, addUser=$addUser, fromMenu=$fromMenu)"
}
