/*
 * Each case is Parcelable through @Parcelize, so a destination can travel in an Intent extra and
 * be read back as the same subclass. Cases with no arguments are data objects, and the rest carry
 * only the ids and options the target screen needs. The receiver chooses the screen by matching on
 * the subclass.
 */
package app.navigation3

import android.os.Parcelable
import com.jalromex.sleepstories.data.SettingsScreen
import com.jalromex.sleepstories.data.account.OriginAnalyticsParams
import com.jalromex.sleepstories.data.model.story.Story
import com.jalromex.sleepstories.data.model.story.StoryScreenType
import kotlinx.parcelize.Parcelize

/**
 * Where MainActivity goes when it is started with the "intentAction" extra; read by
 * MainActivityRouter.navigateFromIntent.
 */
sealed class Destination : Parcelable {

    @Parcelize
    data class OpenStory(val storyId: String?) : Destination()

    @Parcelize
    data class AddStoryToPlaylist(val storyId: String) : Destination()

    @Parcelize
    data class OpenContentCategory(
        val categoryId: String?,
        val viewType: String?,
        val storyScreenType: StoryScreenType,
    ) : Destination()

    @Parcelize
    data object NavigateHome : Destination()

    @Parcelize
    data object OpenLibrary : Destination()

    @Parcelize
    data object OpenCustomPlaylists : Destination()

    @Parcelize
    data object OpenRecommendedPlaylists : Destination()

    @Parcelize
    data object OpenDownloads : Destination()

    @Parcelize
    data class OpenRecommendedPlaylistById(
        val origin: OriginAnalyticsParams?,
        val story: Story?,
        val playlistId: String,
    ) : Destination() {
        val originAnalyticsParams: OriginAnalyticsParams?
            get() = origin
    }

    @Parcelize
    data class OpenCustomPlaylistById(val playlistId: String, val isNewPlaylist: Boolean?) : Destination()

    @Parcelize
    data object OpenFavorites : Destination()

    @Parcelize
    data class OpenSearch(val query: String?) : Destination()

    @Parcelize
    data class OpenCollection(val collectionId: String) : Destination()

    @Parcelize
    data object RequestAppReview : Destination()

    @Parcelize
    data class OpenSettings(val subScreenType: SettingsScreen) : Destination()

    @Parcelize
    data object CreatePlaylist : Destination()

    @Parcelize
    data object OpenInteractiveLandingPage : Destination()

    @Parcelize
    data class OpenSeries(val seriesId: String) : Destination()

    @Parcelize
    data class OpenSubscription(val planType: String?) : Destination()

    /**
     * Takes a non-null isNewPlaylist, so destinations built here always carry true or false, never
     * the null the data class allows.
     */
    companion object {
        /** A custom playlist by id, as the screens that make one open it. */
        fun OpenPlaylist(playlistId: String, isNewPlaylist: Boolean): Destination = OpenCustomPlaylistById(playlistId, isNewPlaylist)
    }
}
