/*
 * Holds everything the select-likes screen renders, as an immutable data class that the view model
 * replaces with copy on each change. The getters at the end expose some of the fields again under
 * other names.
 */
package app.location

import app.profiles.ErrorMessage

import com.jalromex.sleepstories.data.model.SelectLikesScreenConfig
import com.jalromex.sleepstories.domain.onboarding.Location

data class SelectLikesViewState(
    val isLoading: Boolean = false,
    val isEditing: Boolean = false,
    val locations: List<Location> = emptyList(),
    val avatarUrl: String? = null,
    val selectedLocationId: String? = null,
    val originalSelectedLocationId: String? = null,
    val useCaseScreen: Any? = null,
    val config: SelectLikesScreenConfig? = null,
    val errorMessage: ErrorMessage? = null,
) {
    // The names the location screen reads these values under.
    val avatar: String? get() = avatarUrl
    val editedLocationId: String? get() = selectedLocationId
    val initialLocationId: String? get() = originalSelectedLocationId
}
