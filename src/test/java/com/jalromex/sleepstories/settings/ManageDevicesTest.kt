package com.jalromex.sleepstories.settings

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.jalromex.sleepstories.R
import com.jalromex.sleepstories.start.StubBackend
import com.jalromex.sleepstories.start.click
import com.jalromex.sleepstories.start.idle
import com.jalromex.sleepstories.start.views
import com.jalromex.sleepstories.ui.settings.managedevices.DeviceInfoComponent
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/** The account's devices, listed from the stand-in, and removing one. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ManageDevicesTest {

    companion object {
        @ClassRule @JvmField val backend = StubBackend()
    }

    @Test
    fun theDevicesAreListedAndOneCanBeRemoved() {
        // Two sign-ins, two devices: the account made on another device, and this one.
        val settings = openSettings("devices@example.com")
        click(settings, string(R.string.account_settings))
        click(settings, string(R.string.manage_devices))
        assertEquals(2, shownDevices(settings).size)

        clickables(shownDevices(settings).first()).first().performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()

        assertEquals(1, shownDevices(settings).size)
        // The stand-in holds the one left and the device of this fresh sign-in.
        val token = serverToken("devices@example.com")
        assertEquals(2, JSONObject(server("GET", "/user/current-user/devices", token = token)!!).getJSONArray("DeviceList").length())
    }

    /** The device rows that show a device. */
    private fun shownDevices(activity: android.app.Activity): List<DeviceInfoComponent> =
        views(activity.window.decorView, DeviceInfoComponent::class.java).filter { it.itemBinding!!.nameView.visibility == android.view.View.VISIBLE }
}
