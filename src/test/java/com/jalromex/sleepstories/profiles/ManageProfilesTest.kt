package com.jalromex.sleepstories.profiles

import android.app.Activity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.jalromex.sleepstories.R
import com.jalromex.sleepstories.settings.enter
import com.jalromex.sleepstories.settings.grownUpYear
import com.jalromex.sleepstories.settings.startAgain
import com.jalromex.sleepstories.settings.string
import com.jalromex.sleepstories.settings.tap
import com.jalromex.sleepstories.start.StubBackend
import com.jalromex.sleepstories.start.click
import com.jalromex.sleepstories.start.follow
import com.jalromex.sleepstories.start.idle
import com.jalromex.sleepstories.start.nodes
import com.jalromex.sleepstories.start.texts
import com.jalromex.sleepstories.start.type
import com.jalromex.sleepstories.ui.profiles.ProfilesActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The profiles menu (the home's account button): a child added, renamed, given another icon, deleted
 * (then the profile selection asks for another child).
 */
@RunWith(RobolectricTestRunner::class)
class ManageProfilesTest {

    companion object {
        @ClassRule @JvmField val backend = StubBackend()
    }

    @Test
    fun addRenameChangeIconAndDelete() {
        val email = "manage@example.com"
        val home = signInWithProfiles(email, "Mia")
        click(home, "Account")
        val menu = follow(home)
        val next = string(R.string.continue_text)

        click(menu, "Add new profile")
        type(menu, 0, "Zoe")
        click(menu, next)
        click(menu, "Falling asleep")
        click(menu, "Save")
        click(menu, "Forest")
        click(menu, next)
        idle(5)
        assertEquals(listOf("Mia" to "owl", "Zoe" to "owl"), serverProfiles(email))
        assertTrue(texts(menu).toString(), "Hey Zoe" in texts(menu))
        // The other child's card in the switcher is drawn at its size, its name with it.
        val card = nodes(menu.window.decorView).first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Mia" } }
        assertTrue(card.size.toString(), card.size.width > 0 && card.size.height > 0)

        click(menu, string(R.string.avatar_name_age))
        type(menu, 0, "Zara")
        nextAvatar(menu)
        click(menu, "Save")
        idle(3)
        assertEquals(listOf("Mia" to "owl", "Zara" to "fox"), serverProfiles(email))
        assertTrue(texts(menu).toString(), "Hey Zara" in texts(menu))

        click(menu, string(R.string.avatar_name_age))
        click(menu, "Delete profile")
        enter(0, grownUpYear())
        tap(string(R.string.parental_gate_continue))
        tap(string(R.string.delete))
        idle(3)
        assertEquals(listOf("Mia" to "owl"), serverProfiles(email))
        // No child is current any more: the profile selection shows the children left, after the
        // delete and after a new start.
        val select = follow(menu)
        assertTrue("the menu gives way to the selection", menu.isFinishing && select !== menu)
        assertTrue(texts(select).toString(), "Mia" in texts(select) && "Zara" !in texts(select))
        val again = startAgain()
        assertEquals(ProfilesActivity::class.java, again.javaClass)
        assertTrue(texts(again).toString(), "Mia" in texts(again))
    }

    /** Swipes the avatar carousel on to the next avatar (the fox, after the owl). */
    private fun nextAvatar(activity: Activity) {
        val pager = nodes(activity.window.decorView).first { SemanticsActions.PageRight in it.config }
        pager.config[SemanticsActions.PageRight].action!!.invoke()
        idle(1)
    }
}
