package web

import android.app.Activity
import android.view.View

/**
 * Click listener of the web view screen's back arrow: it closes the activity, like the back
 * button does there.
 */
class ActivityClickListener(val activity: Activity) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.finish()
    }
}
