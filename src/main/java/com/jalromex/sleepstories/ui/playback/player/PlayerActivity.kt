/*
 * Hosts playback of a single story in one full-screen container, picking a breathing screen or the
 * general player from the launching intent's extras. The companion's factory methods write those
 * extras under private keys. The private getters read them back from the intent on every access
 * instead of caching them. onCreate builds the fragment only on a fresh start, and finish pairs
 * closing with a slide-down exit animation.
 */
package com.jalromex.sleepstories.ui.playback.player

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.jalromex.sleepstories.R
import com.jalromex.sleepstories.analytics.Action
import com.jalromex.sleepstories.data.account.OriginAnalyticsParams
import com.jalromex.sleepstories.data.model.story.Story
import com.jalromex.sleepstories.data.model.story.StoryContentType
import com.jalromex.sleepstories.domain.BasePlaylist
import com.jalromex.sleepstories.ui.breathing.BreathingFragment
import com.jalromex.sleepstories.ui.playback.player.ui.player.PlayerFragment
import ke.BaseBindingActivity
import wd.ActivityPlayerBinding

class PlayerActivity : BaseBindingActivity<ActivityPlayerBinding>() {
    override val layoutId: Int = R.layout.activity_player

    override val screenName: String = "PlayerActivity"

    private val story: Story?
        get() = intent.extras?.getParcelable(EXTRA_STORY)

    /**
     * Prefers an explicit id extra and falls back to the parcelled story's id; null when neither
     * is present or the intent has no extras.
     */
    private val storyId: String?
        get() {
            val extras = intent.extras
            return extras?.getString(STORY_ID)
                ?: extras?.getParcelable<Story>(EXTRA_STORY)?.id
        }

    private val repeatMode: Int
        get() = intent.extras?.getInt(EXTRA_REPEAT_MODE) ?: 0

    private val playlist: BasePlaylist?
        get() = intent.extras?.getParcelable<BasePlaylist>(EXTRA_PLAYLIST)

    private val screenOrigin: OriginAnalyticsParams?
        get() = intent.extras?.getParcelable<OriginAnalyticsParams>(EXTRA_SCREEN_ORIGIN)

    /**
     * Yields an empty string when extras exist but lack the key, and null only when the intent
     * carries no extras at all.
     */
    private val groupName: String?
        get() = intent.extras?.getString(EXTRA_GROUP_NAME, "")

    /**
     * Null unless a story was parcelled, which sends onCreate down the general player branch.
     */
    private val contentType: String?
        get() {
            val extras = intent.extras
            return extras?.getParcelable<Story>(EXTRA_STORY)?.contentType
        }

    override fun finish() {
        // The transition override comes after super.finish so it applies to this closing.
        super.finish()
        overridePendingTransition(R.anim.slide_down, R.anim.slide_up_reverse)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On recreation the fragment manager restores the previous fragment itself, and committing
        // again here would put a second one in the container.
        if (savedInstanceState == null) {
            if (StoryContentType.BREATHE.type == contentType) {
                // The tag lookup keeps a second breathing fragment from being added when one is
                // already attached.
                val fragment = supportFragmentManager.findFragmentByTag("BreathingFragment")

                if (fragment == null) {
                    val breathingFragment = BreathingFragment.newInstance(story, screenOrigin)

                    supportFragmentManager.beginTransaction()
                        .add(R.id.container, breathingFragment, "BreathingFragment")
                        .commit()
                }
            } else {
                // replace rather than add, so any fragment already in the container is removed
                // before the player goes in.
                supportFragmentManager.beginTransaction()
                    .replace(
                        R.id.container,
                        PlayerFragment.newInstance(
                            storyId,
                            screenOrigin,
                            groupName,
                            repeatMode,
                            playlist
                        )
                    )
                    .commit()
            }
        }
    }

    override fun onPause() {
        // Drops clicks queued on the root view before pausing, so they don't run against a screen
        // that is going away.
        binding.root.cancelPendingInputEvents()
        super.onPause()
    }

    companion object {
        private const val EXTRA_STORY = "extra_story"
        private const val EXTRA_FROM_DEEPLINK = "extra_from_deeplink"
        private const val EXTRA_FROM_PLAYLIST = "extra_from_playlist"
        private const val EXTRA_REPEAT_MODE = "extra_repeat_mode"
        private const val EXTRA_IS_CUSTOM_PLAYLIST = "extra_is_custom_playlist"
        private const val EXTRA_SCREEN_ORIGIN = "extra_screen_origin"
        private const val EXTRA_PLAYLIST = "extra_playlist"
        private const val STORY_ID = "story_id"
        private const val EXTRA_GROUP_NAME = "extra_group_name"

        /**
         * Marks the launch as coming from a link and sets its analytics origin to CRM_LINK; with
         * no repeat mode extra, the player gets 0.
         */
        fun createDeepLinkIntent(context: Context?, story: Story?): Intent {
            val intent = Intent(context, PlayerActivity::class.java)
            intent.putExtra(EXTRA_STORY, story)
            intent.putExtra(EXTRA_FROM_DEEPLINK, true)
            intent.putExtra(
                EXTRA_SCREEN_ORIGIN,
                OriginAnalyticsParams(Action.CRM_LINK)
            )
            return intent
        }

        /**
         * Carries the playlist and repeat mode the player fragment reads; the story still decides
         * onCreate's branch through its content type.
         */
        fun createPlaylistIntent(
            context: Context?,
            story: Story?,
            repeatMode: Int,
            customPlaylist: Boolean,
            originAnalyticsParams: OriginAnalyticsParams,
            playlist: BasePlaylist?
        ): Intent {
            val intent = Intent(context, PlayerActivity::class.java)
            intent.putExtra(EXTRA_STORY, story)
            intent.putExtra(EXTRA_FROM_PLAYLIST, true)
            intent.putExtra(EXTRA_REPEAT_MODE, repeatMode)
            intent.putExtra(EXTRA_IS_CUSTOM_PLAYLIST, customPlaylist)
            intent.putExtra(EXTRA_SCREEN_ORIGIN, originAnalyticsParams)
            intent.putExtra(EXTRA_PLAYLIST, playlist)
            return intent
        }

        fun createGroupIntent(
            context: Context?,
            story: Story?,
            repeatMode: Int,
            originAnalyticsParams: OriginAnalyticsParams,
            groupName: String?
        ): Intent {
            val intent = Intent(context, PlayerActivity::class.java)
            // If a PlayerActivity already sits in the task, activities above it are cleared, so a
            // group launch doesn't stack another player on top.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.putExtra(EXTRA_STORY, story)
            intent.putExtra(EXTRA_REPEAT_MODE, repeatMode)
            intent.putExtra(EXTRA_SCREEN_ORIGIN, originAnalyticsParams)
            intent.putExtra(EXTRA_GROUP_NAME, groupName)
            return intent
        }
    }
}
