package app.home

import android.app.Activity
import ui.base.PortraitActivity

class ActiveActivityTracker {
    var activity: Activity? = null

    /**
     * Clears only if the destroyed activity is the tracked instance, so a newer tracked
     * activity is kept.
     */
    fun onActivityDestroyed(activity: PortraitActivity) {
        if (this.activity === activity) {
            this.activity = null
        }
    }
}
