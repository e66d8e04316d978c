package app.subscribe

import android.app.Activity
import d.q_2

/**
 * Used as a "weak reference" to the activity.
 */
class ActivityReference {
    var activity: Activity? = null

    /**
     * Matches by component name rather than instance identity, so another instance of that
     * activity also clears it.
     */
    fun clearIfMatches(activity: q_2) {
        if (this.activity?.componentName == activity.componentName) {
            this.activity = null
        }
    }
}
