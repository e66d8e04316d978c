/*
 * Starts the app, taps the new-user button on the intro and follows to OnboardingActivity. There
 * it enters a child's name, goal and place, confirming each step with the continue button, and
 * expects MainActivity to open with a text holding the name. enabled reads Compose semantics to
 * show that the continue button refuses clicks while the name is still empty.
 */
package com.jalromex.sleepstories.profiles

import com.jalromex.sleepstories.R
import com.jalromex.sleepstories.start.StubBackend
import com.jalromex.sleepstories.start.click
import com.jalromex.sleepstories.start.follow
import com.jalromex.sleepstories.start.idle
import com.jalromex.sleepstories.start.launchApp
import com.jalromex.sleepstories.start.texts
import com.jalromex.sleepstories.start.type
import com.jalromex.sleepstories.ui.main.MainActivity
import com.jalromex.sleepstories.ui.onboarding.OnboardingActivity
import android.app.Activity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import com.jalromex.sleepstories.start.nodes
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A new user gets started from the intro and onboards a child: name, avatar, goal and place. */
@RunWith(RobolectricTestRunner::class)
class OnboardingTest {

    companion object {
        @ClassRule @JvmField val backend = StubBackend()
    }

    @Test
    fun onboardingCreatesTheChildsProfileAndOpensTheMainScreen() {
        val app = RuntimeEnvironment.getApplication()
        val intro = launchApp()
        // The button's label is read from the app's resources, so the test finds it by the same
        // string the screen shows.
        click(intro, app.getString(R.string.new_to_moshi))
        val onboarding = follow(intro)
        assertEquals(OnboardingActivity::class.java, onboarding.javaClass)

        val next = app.getString(R.string.continue_text)
        // Checked before anything is typed, while the name field is still empty.
        assertFalse("an empty name is refused", enabled(onboarding, next))
        type(onboarding, 0, "Lily")
        click(onboarding, next)
        click(onboarding, "Falling asleep")
        click(onboarding, next)
        click(onboarding, "Forest")
        click(onboarding, next)
        // Lets the onboarding finish its work before follow reads the activity it started.
        idle(5)
        val home = follow(onboarding)
        idle(5)
        assertEquals(MainActivity::class.java, home.javaClass)
        // Accepts any text that contains the name, so a name inside a longer line, such as a
        // greeting, also counts.
        assertTrue(texts(home).toString(), texts(home).any { "Lily" in it })
    }

    /** Whether the button that shows [text] takes clicks (Compose marks a disabled one). */
    private fun enabled(activity: Activity, text: String): Boolean {
        // Takes the first semantics node whose text equals the label exactly, and throws
        // NoSuchElementException if none shows it.
        var node: SemanticsNode? = nodes(activity.window.decorView)
            .first { n -> n.config.getOrElse(SemanticsProperties.Text) { emptyList() }.any { it.text == text } }
        // The label may sit in a child of the clickable node, so the walk climbs parents until one
        // has OnClick. node!! fails if no ancestor is clickable, and a node Compose marks as
        // Disabled counts as not taking clicks.
        while (node != null && SemanticsActions.OnClick !in node.config) node = node.parent
        return SemanticsProperties.Disabled !in node!!.config
    }
}
