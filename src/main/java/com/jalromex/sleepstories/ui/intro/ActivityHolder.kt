package com.jalromex.sleepstories.ui.intro

import android.app.Activity
import ui.base.PortraitActivity

class ActivityHolder {
    var activity: Activity? = null

    fun clearIfCurrent(activity: PortraitActivity) {
        // Matches by instance, so another instance of this activity class doesn't clear the reference.
        if (this.activity === activity) {
            this.activity = null
        }
    }
}
