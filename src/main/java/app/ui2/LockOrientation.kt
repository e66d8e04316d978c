/*
 * Locks the hosting Activity to portrait by unwrapping LocalContext through ContextWrapper layers
 * until it finds an Activity. It does nothing in inspection mode and throws if the chain ends
 * without an Activity.
 */
package app.ui2

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import v2.LocalInspectionMode

@SuppressLint("SourceLockedOrientationActivity")
@Composable
fun lockPortraitOrientation() {
    if (LocalInspectionMode.current) {
        return
    }
    var context: Context = LocalContext.current
    while (true) {
        if (context !is ContextWrapper) {
            throw IllegalStateException("Unable to find original Activity. This should only be used with the context of a Compose layout.")
        } else if (context is Activity) {
            // Here 1 is ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, and the request repeats on every
            // recomposition that reaches this call.
            context.setRequestedOrientation(1)
            return
        } else {
            context = (context as ContextWrapper).getBaseContext()
        }
    }
}
