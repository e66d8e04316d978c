package com.jalromex.sleepstories.ui.profiles

import android.app.Activity

import ui.base.PortraitActivity

class ActivityHolder {
    var activity: Activity? = null

    fun clearIfSame(activity: PortraitActivity) {
        // Compares component names, not instances, so any instance of the same activity class
        // clears it.
        if(this.activity?.componentName == activity.componentName) this.activity = null
    }
}
