package app.ui.common

import android.content.Context

/** Shows text as a toast (toast.showToast, default duration and type). */
fun Context.showText(text: String) = toast.showToast(this, text)
