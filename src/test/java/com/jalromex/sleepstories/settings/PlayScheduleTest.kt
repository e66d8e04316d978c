package com.jalromex.sleepstories.settings

import android.app.TimePickerDialog
import android.content.DialogInterface
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.jalromex.sleepstories.R
import com.jalromex.sleepstories.start.StubBackend
import com.jalromex.sleepstories.start.click
import com.jalromex.sleepstories.start.follow
import com.jalromex.sleepstories.start.idle
import com.jalromex.sleepstories.start.signIn
import com.jalromex.sleepstories.start.texts
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.time.LocalTime
import java.time.ZoneOffset
import java.util.TimeZone

/**
 * The play schedule, as settings offer it: set, it is kept on the account, and while the device's
 * time lies inside it the play tab shows the disabled landing page.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PlayScheduleTest {

    companion object {
        @ClassRule @JvmField val backend = StubBackend()
    }

    /** Picks [hour]:[minute] in the time picker that tapping [shown] opens, and confirms it. */
    private fun pick(settings: android.app.Activity, shown: String, hour: Int, minute: Int) {
        click(settings, shown)
        val picker = ShadowDialog.getLatestDialog() as TimePickerDialog
        picker.updateTime(hour, minute)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle(1)
    }

    @Test
    fun aSetScheduleIsKeptOnTheAccountAndBlocksPlay() {
        // The device's zone puts its clock at about two at night, inside the schedule set below.
        val zone = TimeZone.getDefault()
        val utcMinutes = LocalTime.now(ZoneOffset.UTC).toSecondOfDay() / 60
        TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofTotalSeconds(((120 - utcMinutes + 1440 + 720) % 1440 - 720) * 60)))
        try {
            val main = follow(signIn("schedule@example.com", "bedtime1"))
            val settings = openSettings(main)
            click(settings, string(R.string.play_schedule))
            pick(settings, "9:00 pm", 22, 40)
            pick(settings, "6:00 am", 7, 20)
            click(settings, string(R.string.set_schedule))
            idle()

            assertTrue(texts(settings).contains(string(R.string.cancel_schedule)))
            // The summary names both times (the rows above show one each).
            assertTrue(texts(settings).toString(), texts(settings).any { "10:40 pm" in it && "7:20 am" in it })
            assertTrue(serverUser("schedule@example.com")!!.getJSONObject("playSleepTimer").getBoolean("enabled"))

            settings.finish(); idle(1)
            main.findViewById<BottomNavigationView>(R.id.bottom_nav)!!.selectedItemId = R.id.content_play_tab_navigation
            idle()
            val landing = follow(main)
            // The disabled page lists the stand-in's stories for it.
            assertTrue(texts(landing).toString(), texts(landing).containsAll(listOf("The Sleepy Owl", "Rain on the Roof")))
        } finally {
            TimeZone.setDefault(zone)
        }
    }
}
