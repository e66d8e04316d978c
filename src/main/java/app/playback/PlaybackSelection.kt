package app.playback

import com.jalromex.sleepstories.data.account.OriginAnalyticsParams
import com.jalromex.sleepstories.data.model.PlaybackType
import com.jalromex.sleepstories.data.model.story.Story
import com.jalromex.sleepstories.data.model.story.StoryScreenType
import com.jalromex.sleepstories.domain.playlists.BasePlaylist

/**
 * This class represents playback content selection option.
 * This might be a story or a playlist.
 */
class PlaybackSelection {
    var storyHash: Long = 1
    var story: Story? = null
        private set
    var screenType: StoryScreenType? = null
        private set
    var playlistIndex: Int = 0
        private set
    var playlist: BasePlaylist? = null
        private set
    var playbackType: PlaybackType? = null
        private set
    var analyticsParams: OriginAnalyticsParams? = null
        private set
    var sourceName: String? = null
        private set

    /**
     * Sets active playlist for playback.
     *
     * @param playlist active playlist to be played back.
     * @param index story in current playlist which shall be played back.
     */
    fun selectPlaylist(
        playlist: BasePlaylist,
        index: Int,
        analyticsParams: OriginAnalyticsParams?,
        sourceName: String?,
    ) {
        this.playbackType = PlaybackType.PLAYLIST

        // Index must lie within getStories(), otherwise this throws; the element at that index
        // must also be a Story or the cast fails.
        val newStory = playlist.stories[index] as Story

        this.story = newStory
        // Playlist playback carries no screen type, so any value left by selectStory is cleared.
        this.screenType = null

        this.playlistIndex = index
        this.playlist = playlist

        this.analyticsParams = analyticsParams
        this.sourceName = sourceName
    }

    /**
     * Sets currently playing story.
     *
     * @param story new story to be played back.
     * @param screenType type of content which is being currently played back.
     * @param analyticsParams analytics parameters of content origin.
     * @param sourceName string representing source of the content.
     */
    fun selectStory(
        story: Story?,
        screenType: StoryScreenType?,
        analyticsParams: OriginAnalyticsParams?,
        sourceName: String?,
    ) {
        this.story = story
        this.screenType = screenType
        this.playbackType = PlaybackType.PLAYER

        // Story playback drops any playlist, and the index returns to 0 so it never refers into a
        // playlist that is no longer held.
        this.playlistIndex = 0
        this.playlist = null

        this.sourceName = sourceName
        this.analyticsParams = analyticsParams

        // storyHash changes only for a non-null story; a null story keeps the previous value, and
        // selectPlaylist never updates it.
        story?.let {
            storyHash = it.id.hashCode().toLong()
        }
    }
}
