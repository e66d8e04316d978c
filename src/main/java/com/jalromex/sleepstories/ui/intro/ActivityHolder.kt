package com.jalromex.sleepstories.ui.intro

import android.app.Activity
import ui.base.PortraitActivity

class ActivityHolder {
    var activity: Activity? = null

    fun clearIfCurrent(activity: PortraitActivity) {
        // Matches by component name, so any instance of this activity class clears the reference.
        if (this.activity?.componentName == activity.componentName) {
            this.activity = null
        }
    }
}
