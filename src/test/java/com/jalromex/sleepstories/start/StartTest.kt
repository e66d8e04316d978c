/*
 * Launches the app through launchApp and checks the intro it shows: both sign-up and sign-in
 * choices, no dialog over it, and at least two logos. Every alpha modifier on those logos must be
 * above zero. Its own texts helper reads only text properties, without content descriptions.
 */
package com.jalromex.sleepstories.start

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.InspectableValue
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import com.jalromex.sleepstories.R
import com.jalromex.sleepstories.ui.intro.IntroActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

/** The app starts as Android starts it: the manifest's application class, then its launcher. */
@RunWith(RobolectricTestRunner::class)
class StartTest {

    companion object {
        @ClassRule @JvmField val backend = StubBackend()
    }

    /**
     * Unlike the shared texts(Activity), this calls no measureAndLayoutForTest first, so items a
     * lazy list has not composed yet are not included.
     */
    private fun texts(view: View): List<String> = when (view) {
        is ViewRootForTest -> view.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)
            .flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun launcherShowsTheIntroWithItsSignUpAndSignInChoices() {
        val app = RuntimeEnvironment.getApplication()
        val activity = launchApp()

        assertEquals(IntroActivity::class.java, activity.javaClass)
        val shown = texts(activity.window.decorView)
        assertTrue(shown.toString(), app.getString(R.string.new_to_moshi) in shown)
        assertTrue(shown.toString(), app.getString(R.string.already_with_moshi) in shown)
        // No dialog over it (the device has Play services: no "Get Google Play services").
        assertNull(ShadowDialog.getLatestDialog())
        // Both floating logos show: none of their layers is drawn see-through.
        val logos = nodes(activity.window.decorView)
            .filter { "moshi logo" in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }
        // A count of two or more covers both floating logos.
        assertTrue(logos.size >= 2)
        // Of each modifier on the logos' layouts, only those that are InspectableValue expose
        // named elements. The ones named alpha are kept, and each value is cast to Float.
        val alphas = logos.flatMap { it.layoutInfo.getModifierInfo() }
            .flatMap { (it.modifier as? InspectableValue)?.inspectableElements.orEmpty().filter { e -> e.name == "alpha" }.toList() }
            .map { it.value as Float }
        // isNotEmpty is needed because all is true on an empty list.
        assertTrue(alphas.toString(), alphas.isNotEmpty() && alphas.all { it > 0f })
    }
}
