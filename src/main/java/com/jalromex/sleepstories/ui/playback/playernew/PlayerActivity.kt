/*
 * Shows the player screen as Compose content and builds the intent that starts it. That intent
 * carries the story, the screen origin and an optional group name. getOriginParams reads the
 * origin back from the extras.
 */
package com.jalromex.sleepstories.ui.playback.playernew

import androidx.compose.runtime.currentComposer
import accountsettings.ScreenContentLambda
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import com.iterable.iterableapi.c_2
import com.jalromex.sleepstories.data.account.OriginAnalyticsParams
import com.jalromex.sleepstories.data.model.story.Story
import ui.base.PortraitActivity

class PlayerActivity : PortraitActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sets a flag on the shared Iterable SDK instance
        c_2.p.e().F = true

        setContent { ScreenContentLambda(1, this).invoke(currentComposer, 0) }
    }

    /**
     * Returns null when the intent has no extras or no origin extra.
     */
    fun getOriginParams(): OriginAnalyticsParams? {
        return intent.extras?.getParcelable("extra_screen_origin")
    }

    object IntentFactory {
        @JvmStatic
        fun createIntent(context: Context?, story: Story, originAnalyticsParams: OriginAnalyticsParams, groupName: String?): Intent {
            return Intent(context, PlayerActivity::class.java).apply {
                // If a PlayerActivity is already in the task, CLEAR_TOP closes the activities
                // above it instead of stacking a second player.
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                putExtra("extra_story", story)
                putExtra("extra_screen_origin", originAnalyticsParams)
                // groupName may be null, and the extra is then stored as null.
                putExtra("extra_group_name", groupName)
            }
        }
    }
}
