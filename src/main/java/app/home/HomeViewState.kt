/*
 * Immutable snapshot of the home screen. Every field defaults to false or null, so HomeViewState()
 * is the empty starting state. Changes produce new instances through copy(), as the playback
 * collector does for addExtraMiniPlayerPadding and the playlist click does for openPlaylist.
 */
package app.home

import com.jalromex.sleepstories.data.model.profiles.Profile
import com.jalromex.sleepstories.data.model.story.Story
import com.jalromex.sleepstories.domain.home.HomeData
import com.jalromex.sleepstories.ui.home.SelectedContentOriginHolder

data class HomeViewState(
    val isLoading: Boolean = false,
    val profile: Profile? = null,
    val homeTiles: HomeData? = null,
    val openStory: SelectedContentOriginHolder? = null,
    val openPlaylist: SelectedContentOriginHolder? = null,
    val openInteractiveActivity: SelectedContentOriginHolder? = null,
    val openCollection: SelectedContentOriginHolder? = null,
    val openSearch: Boolean = false,
    val openProfile: Boolean = false,
    val toggleFavorites: Story? = null,
    val showRemoveFavoritesErrorToast: Any? = null,
    val showMyDay: Boolean = false,
    val showRetry: Boolean = false,
    val addExtraMiniPlayerPadding: Boolean = false
)
