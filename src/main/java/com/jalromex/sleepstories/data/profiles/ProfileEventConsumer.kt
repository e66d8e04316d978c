package com.jalromex.sleepstories.data.profiles

import app.ui.StateUpdateHandler
import com.jalromex.sleepstories.ui.settings.subsettings.BedtimeReminderFragment
import t8.c4_2
import t8.s5_2

class ProfileEventConsumer(
    @JvmField val kind: Int,
    @JvmField val first: Any?
) : sn.g_2<Any?>, h.b_2<Any?>, s5_2.g_2 {

    override fun a(controllerInfo: c4_2.e_2) {
        (first as s5_2).g.p.E()
    }

    /**
     * Kind 0 hands the value to the repository's success handler; every other kind, 1 and 4
     * included, passes it to the StateUpdateHandler.
     */
    override fun accept(t: Any?) {
        when (kind) {
            0 -> AllProfilesCachingRepository.notifyLoadSuccess(first as ProfileResponseMapper, t)
            1, 4 -> (first as StateUpdateHandler).invoke(t)
            else -> (first as StateUpdateHandler).invoke(t)
        }
    }

    override fun b(o: Any?) {
        val fragment = first as BedtimeReminderFragment
        val permissionGranted = o as Boolean
        val viewModel = fragment.getViewModel()
        viewModel.settingsRepository.bedtimeReminderPreference().j(permissionGranted)
        // The preference is stored for both outcomes, but only a denial fires the toggle event.
        if (!permissionGranted) {
            viewModel.toggleEvent.i(Unit)
        }
    }
}
