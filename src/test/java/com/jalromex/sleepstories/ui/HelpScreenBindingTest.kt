package com.jalromex.sleepstories.ui

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.jalromex.sleepstories.R
import com.jalromex.sleepstories.ui.contact.ContactActivity
import com.jalromex.sleepstories.ui.settings.HelpSettingsActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HelpScreenBindingTest {

    @Test
    fun helpScreenShowsEachRowsTitleBoundThroughTheMapper() {
        // BaseBindingActivity sets activity_help_settings through DataBindingUtil, which finds
        // HelpSettingsBindingImpl (and the rows' included bindings) in the app's mapper.
        val activity = Robolectric.buildActivity(HelpSettingsActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Contact us", rowTitle(activity.findViewById<View>(R.id.contact_us)))
        assertEquals("FAQ", rowTitle(activity.findViewById<View>(R.id.faq)))
    }

    @Test
    fun tappingTheContactRowOpensTheContactScreen() {
        val activity = Robolectric.buildActivity(HelpSettingsActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // The binding hands the activity to both rows as their click listener.
        activity.findViewById<View>(R.id.contact_us)!!.performClick()
        assertEquals(ContactActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    private fun rowTitle(row: View?): String = ((row as ViewGroup).getChildAt(0) as TextView).text.toString()
}
