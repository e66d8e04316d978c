/*
 * Hosts the Compose player screen for one story or a story within a playlist. Callers build the
 * launch intent with the companion factories, which pack a story, origin analytics and optional
 * playlist or group name into extras. The private getters re-read those extras each time they are
 * accessed. onCreate passes the story id, playlist id and origin to PlayerScreenNew, along with
 * callbacks that lead to other activities, the playback service or route dialogs.
 */
package com.jalromex.sleepstories.ui.playback.playernew

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.mediarouter.app.c_2
import androidx.mediarouter.app.d_2
import androidx.mediarouter.media.MediaRouteSelector
import ui.base.PortraitActivity as BaseActivity
import com.iterable.iterableapi.p_2
import com.jalromex.sleepstories.analytics.Action
import com.jalromex.sleepstories.analytics.Origin
import com.jalromex.sleepstories.data.account.OriginAnalyticsParams
import com.jalromex.sleepstories.data.model.story.Story
import com.jalromex.sleepstories.domain.playlists.BasePlaylist
import com.jalromex.sleepstories.domain.playlists.Playlist
import com.jalromex.sleepstories.ui.home.SelectedContentOriginHolder
import com.jalromex.sleepstories.ui.playback.playlist.custom.CreatePlaylistMainActivity
import playback.createPlaybackServiceIntent
import player.PlayerScreenNew
import playlist.PlaylistActivity
import unlock.UnlockIntents

/**
 * If showing a single story, pass [EXTRA_STORY] with type [Story]
 * If showing a playlist, pass [EXTRA_STORY_ID] and [EXTRA_PLAYLIST_V2] with type [BasePlaylist]
 * Pass [EXTRA_SCREEN_ORIGIN] with type [OriginAnalyticsParams] for analytics purposes
 *
 * It supports opening from a crm link, for that you can use [createDeepLinkIntent].
 */
class PlayerActivityNew : BaseActivity() {

    /**
     * Intent factories, plus the extra keys that the getters below read back.
     */
    companion object LaunchIntents {
        internal const val EXTRA_STORY = "extra_story"
        /**
         * storyId checks this key before EXTRA_STORY, but the factories here only put EXTRA_STORY,
         * so for their intents the id comes from the parcelled story.
         */
        internal const val EXTRA_STORY_ID = "story_id"
        internal const val EXTRA_FROM_DEEPLINK = "extra_from_deeplink";
        internal const val EXTRA_FROM_PLAYLIST = "extra_from_playlist";
        internal const val EXTRA_IS_CUSTOM_PLAYLIST = "extra_is_custom_playlist";
        internal const val EXTRA_PLAYLIST_V2 = "extra_playlist"
        internal const val EXTRA_SCREEN_ORIGIN = "extra_screen_origin"
        internal const val EXTRA_GROUP_NAME = "extra_group_name"

        fun createStoryIntent(
            context: Context,
            story: Story,
            originAnalyticsParams: OriginAnalyticsParams,
            groupName: String?
        ): Intent {
            return Intent(context, PlayerActivityNew::class.java).apply {
                // Only the single-story intent sets CLEAR_TOP: if an instance of this activity is
                // already in the task, the activities above it are cleared.
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                putExtra(EXTRA_STORY, story)
                putExtra(EXTRA_SCREEN_ORIGIN, originAnalyticsParams)
                // groupName may be null; getString then returns null, and openUnlockSheet passes
                // that null on.
                putExtra(EXTRA_GROUP_NAME, groupName)
            }
        }

        fun createDeepLinkIntent(context: Context, story: Story): Intent {
            // A deep link carries no screen origin of its own, so only the action is set to
            // CRM_LINK and the other fields keep their defaults.
            val originAnalyticsParams = OriginAnalyticsParams(
                action = Action.CRM_LINK
            )
            return Intent(context, PlayerActivityNew::class.java).apply {
                putExtra(EXTRA_STORY, story)
                putExtra(EXTRA_FROM_DEEPLINK, true)
                putExtra(EXTRA_SCREEN_ORIGIN, originAnalyticsParams)
            }
        }

        fun createPlaylistIntent(
            context: Context,
            story: Story,
            isCustomPlaylist: Boolean,
            originAnalyticsParams: OriginAnalyticsParams,
            playlist: BasePlaylist?
        ): Intent {
            return Intent(context, PlayerActivityNew::class.java).apply {
                putExtra(EXTRA_STORY, story)
                putExtra(EXTRA_FROM_PLAYLIST, true)
                putExtra(EXTRA_IS_CUSTOM_PLAYLIST, isCustomPlaylist)
                putExtra(EXTRA_SCREEN_ORIGIN, originAnalyticsParams)
                // playlist may be null, in which case PlayerScreenNew receives a null playlistId.
                putExtra(EXTRA_PLAYLIST_V2, playlist)
            }
        }
    }

    /**
     * Computed on every access. An explicit id wins; otherwise the parcelled story's id is used;
     * with neither extra present the result is null.
     */
    private val storyId: String? get() = intent.extras?.getString(EXTRA_STORY_ID)
        ?: intent.extras?.getParcelable<Story>(EXTRA_STORY)?.id
    private val playlist: BasePlaylist? get() = intent.extras?.getParcelable(EXTRA_PLAYLIST_V2)
    private val groupName: String? get() = intent.extras?.getString(EXTRA_GROUP_NAME)
    /**
     * Null when the launcher put no origin. The unlock and playlist paths below handle that case
     * separately.
     */
    private val originAnalyticsParams: OriginAnalyticsParams? get() =
        intent.extras?.getParcelable(EXTRA_SCREEN_ORIGIN)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        p_2.w().u().B(true)
        setContent {
            // Reads the extras into locals once per composition, so the screen receives plain
            // values rather than re-querying the intent.
            val storyId = this.storyId
            val playlistId = this.playlist?.id
            val originAnalyticsParams = this.originAnalyticsParams
            // Each callback only forwards to a private method of this activity, which keeps
            // Android navigation out of the composable.
            val onFinish: () -> Unit = {
                finish()
            }

            val onStorySelected: (Story) -> Unit = {
                startStoryService(it)
            }
            val onAddToPlaylist: (Story) -> Unit = {
                openPlaylistCreator(it)
            }
            val onPlaylistStory: (Playlist, Story) -> Unit = { playlist, story ->
                openPlaylistPlayer(playlist, story)
            }
            // The Boolean in the pair selects the analytics action in openUnlockSheet.
            val onUnlockRequested: (Pair<Story, Boolean>) -> Unit = {
                openUnlockSheet(it)
            }
            val onRouteDialog: () -> Unit = {
                showRouteDialog()
            }
            val onRouteChooser: () -> Unit = {
                showRouteChooser()
            }
            PlayerScreenNew(
                onFinish = onFinish,
                onStorySelected = onStorySelected,
                onAddToPlaylist = onAddToPlaylist,
                onPlaylistStory = onPlaylistStory,
                onUnlockRequested = onUnlockRequested,
                onRouteDialog = onRouteDialog,
                onRouteChooser = onRouteChooser,
                storyId = storyId,
                playlistId = playlistId,
                originAnalyticsParams = originAnalyticsParams
            )
        }
    }

    private fun openPlaylistCreator(story: Story) {
        startActivity(CreatePlaylistMainActivity.IntentFactory.createIntent(this, story))
    }

    /**
     * The origin and submenu are null when no origin extra was passed. For example, (story, true)
     * logs UNLOCK_BOTTOM_SHEET_TAPPED and (story, false) logs PREVIEW_CTA_TAPPED.
     */
    private fun openUnlockSheet(storyPair: Pair<Story, Boolean>) {
        val storyObject = storyPair.first
        startActivity(
            UnlockIntents.createUnlockIntent(
                this,
                originAnalyticsParams?.origin,
                originAnalyticsParams?.originSubMenu,
                storyObject.id,
                storyObject.name,
                storyObject.contentType,
                groupName,
                if (storyPair.second)
                    Action.UNLOCK_BOTTOM_SHEET_TAPPED
                else
                    Action.PREVIEW_CTA_TAPPED
            )
        )
    }

    /**
     * The service intent gets a default OriginAnalyticsParams and an empty group name, not this
     * activity's origin or groupName extras.
     */
    private fun startStoryService(story: Story) {
        startService(
            createPlaybackServiceIntent(
                this, 0L, SelectedContentOriginHolder(
                    originAnalyticsParams = OriginAnalyticsParams(),
                    story = story,
                    groupName = ""
                )
            )
        )
    }

    private fun showRouteDialog() {
        // The dialog is built with this activity as its context and shown without further setup.
        val mChooserDialog =
            d_2(this)
        mChooserDialog.show()
    }

    private fun showRouteChooser() {
        val dialog = c_2(this)
        // The selector combines the LIVE_AUDIO and REMOTE_PLAYBACK control categories and is
        // handed to the dialog before it is shown.
        dialog.w(
            MediaRouteSelector.Builder()
                .addControlCategory("android.media.intent.category.LIVE_AUDIO")
                .addControlCategory("android.media.intent.category.REMOTE_PLAYBACK")
                .build()
        )
        dialog.show()
    }

    private fun openPlaylistPlayer(playlist: Playlist, story: Story) {
        // If an origin extra exists, that same object has its action overwritten and keeps its
        // other fields. Otherwise a new one is made with the PlayerScreen origin.
        val originAnalytics = originAnalyticsParams?.apply { this.action = Action.UNLOCK_BOTTOM_SHEET_TAPPED } ?: OriginAnalyticsParams(action = Action.UNLOCK_BOTTOM_SHEET_TAPPED,  origin = Origin.PlayerScreen)
        val intent = PlaylistActivity.createIntent(this, playlist.id, originAnalytics, story)
        // Assigning flags replaces any flags the factory set. REORDER_TO_FRONT brings an existing
        // PlaylistActivity forward instead of stacking a new one.
        intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
        // Finishing first removes this player from the back stack, so going back from the playlist
        // does not return here.
        finish()
        startActivity(intent)
    }

}
