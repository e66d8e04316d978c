/*
 * Opens the settings activity straight on its main screen, with no sign-in, and checks that the
 * rows above the fold and the screen's title show. The StubBackend class rule runs one local
 * server for the whole class, started before the application class reads its address. The playback
 * service bind is set up before the activity starts, and texts lays out each Compose view before
 * it reads the semantics nodes.
 */
package com.jalromex.sleepstories.settings

import com.jalromex.sleepstories.R
import com.jalromex.sleepstories.data.SettingsScreen
import com.jalromex.sleepstories.start.StubBackend
import com.jalromex.sleepstories.start.bindPlaybackService
import com.jalromex.sleepstories.start.start
import com.jalromex.sleepstories.start.texts
import com.jalromex.sleepstories.ui.settings.SettingsActivity
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

/** The settings menu, opened as the profiles menu opens it (SettingsScreen.MAIN). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SettingsScreenTest {

    companion object {
        @ClassRule @JvmField val backend = StubBackend()
    }

    @Test
    fun mainScreenShowsTheSettingsRows() {
        val app = RuntimeEnvironment.getApplication()
        // Must come before start, because start runs the main looper, which is when the
        // application's first bind to the playback service happens.
        bindPlaybackService()
        val activity = start(SettingsActivity.createIntent(app, SettingsScreen.MAIN))
        // The list is lazy: the last row (terms) lies below the screen and is not composed.
        val shown = texts(activity)
        val rows = listOf(
            R.string.account_settings, R.string.manage_subscription, R.string.app_settings,
            R.string.bedtime_reminders, R.string.play_schedule, R.string.tell_your_friends,
            R.string.help,
        ).map { app.getString(it) }
        // containsAll ignores order and extra texts, and the message lists everything found so a
        // failure shows what was missing.
        assertTrue("shown: $shown", shown.containsAll(rows + app.getString(R.string.settings)))
    }
}
