package com.jalromex.sleepstories.ui.profiles

import android.app.Activity

import ui.base.PortraitActivity

class ActivityHolder {
    var activity: Activity? = null

    fun clearIfSame(activity: PortraitActivity) {
        // Compares instances, so another instance of the same activity class doesn't clear it.
        if(this.activity === activity) this.activity = null
    }
}
