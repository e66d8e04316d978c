package app.home

import android.app.Activity
import ui.base.PortraitActivity

class ActiveActivityTracker {
    var activity: Activity? = null

    /**
     * Clears only if the destroyed activity matches the tracked component, so a newer tracked
     * activity is kept.
     */
    fun onActivityDestroyed(activity: PortraitActivity) {
        if (this.activity?.componentName == activity.componentName) {
            this.activity = null
        }
    }
}
