package notifications

import android.content.Context

/** Shows text as a toast of the given duration (toast.showToast). */
fun showText(context: Context, text: String?, duration: Int) {
    toast.showToast(context, text, duration)
}
