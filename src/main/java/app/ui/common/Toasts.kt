package app.ui.common

import android.content.Context

// The toast helper (toast.showToast) under the name the onboarding screens import.

/** Shows text as a toast of the given duration. */
fun showToast(context: Context, text: String?, duration: Int) = toast.showToast(context, text, duration)

/** The same, called on the context. */
@JvmName("showToastOn")
fun Context.showToast(text: String?, duration: Int) = toast.showToast(this, text, duration)
