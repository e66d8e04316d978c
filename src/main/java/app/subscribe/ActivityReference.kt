package app.subscribe

import android.app.Activity
import androidx.activity.ComponentActivity

/**
 * Used as a "weak reference" to the activity.
 */
class ActivityReference {
    var activity: Activity? = null

    /**
     * Matches by instance identity, so another instance of that activity doesn't clear it.
     */
    fun clearIfMatches(activity: ComponentActivity) {
        if (this.activity === activity) {
            this.activity = null
        }
    }
}
