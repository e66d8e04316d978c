package app.util

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

/**
 * The activity this context belongs to: unwraps ContextWrapper layers until an Activity is found.
 * A context that is not a wrapper ends the search with an exception.
 */
fun Context.findActivity(): Activity {
    var context = this
    while (true) {
        if (context is Activity) return context
        if (context !is ContextWrapper) {
            throw IllegalStateException("Unable to find original Activity. This should only be used with the context of a Compose layout.")
        }
        context = context.baseContext
    }
}
