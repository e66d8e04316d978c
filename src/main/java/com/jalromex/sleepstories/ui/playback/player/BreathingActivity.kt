/*
 * Hosts the breathing player by adding one BreathingFragment to the layout's container. The story
 * and screen origin extras from the launching intent are copied into the fragment's arguments.
 */
package com.jalromex.sleepstories.ui.playback.player

import android.os.Bundle
import app.databinding.ContentFrameBinding
import com.jalromex.sleepstories.R
import com.jalromex.sleepstories.data.account.OriginAnalyticsParams
import com.jalromex.sleepstories.data.model.story.Story
import com.jalromex.sleepstories.ui.breathing.BreathingFragment
import ui.base.BaseBindingActivity

class BreathingActivity : BaseBindingActivity<ContentFrameBinding>() {
    override val logTag: String get() {
        return "BreathingActivity"
    }

    override val layoutId = R.layout.activity_breathing_player
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment is added only on a fresh start. After recreation the fragment manager
        // restores it, and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            // The tag lookup skips the add if a fragment with this tag is already present.
            if (supportFragmentManager.findFragmentByTag("BreathingFragment") == null) {
                // Either extra may be absent. Null is then stored under the same key, and the
                // fragment receives null.
                val story = intent.extras?.getParcelable<Story>("extra_story")

                val screenOrigin = intent.extras?.getParcelable<OriginAnalyticsParams>("extra_screen_origin")

                val arguments = Bundle().apply {
                    putParcelable("extra_story", story)
                    putParcelable("extra_screen_origin", screenOrigin)
                }

                val fragment = BreathingFragment().apply {
                    this.arguments = arguments
                }

                val transaction = supportFragmentManager.beginTransaction().apply {
                    add(R.id.container, fragment, "BreathingFragment")
                }
                transaction.commit()
            }
        }
    }
}
