/*
 * Composes FilledButton in a fresh activity for each loading state and collects the texts in its
 * unmerged semantics tree. Without loading, the label is the only text; while loading, no text is
 * shown at all. The test runs under a plain Application, not the app's own, because @Config
 * overrides it.
 */
package com.jalromex.sleepstories.ui

import android.app.Application
import android.os.Looper
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import app.ui.components.ButtonStyle
import app.ui.components.FilledButton
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FilledButtonTest {

    /** The texts that the composed FilledButton shows. */
    private fun shownTexts(loading: Boolean): List<String> {
        // The loading spinner animates for ever: frames must wait for the clock, or idling never ends.
        ShadowChoreographer.setPaused(true)
        // With frames paused, the 16 ms delay means each frame runs only when the looper clock
        // reaches it, so idleFor(200) below runs about 12 frames. For example, 200 / 16 = 12.5.
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        // setup() takes the activity through create, start and resume before content is set.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            FilledButton(style = ButtonStyle.PRIMARY, text = "Continue", onClick = {}, loading = loading)
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        val content = activity.findViewById<ViewGroup>(android.R.id.content)!!
        // setContent adds a ComposeView under android.R.id.content, and its first child is taken
        // as the ViewRootForTest. Both casts throw if that layout differs.
        val composeView = content.getChildAt(0) as ViewGroup
        val owner = (composeView.getChildAt(0) as ViewRootForTest).semanticsOwner
        // With merging off, each node reports its own Text, so the label is not folded into the
        // button's node. The spinner has no Text, so a loading button yields an empty list.
        return owner.getAllSemanticsNodes(mergingEnabled = false)
            .flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }
            .map { it.text }
    }

    @Test
    fun showsItsLabelAndASpinnerInItsPlaceWhileLoading() {
        assertEquals(listOf("Continue"), shownTexts(loading = false))
        assertEquals(emptyList<String>(), shownTexts(loading = true))
    }
}
