package utils

import android.view.View

/** Hides the soft keyboard from view's window (ui.components.DisposableUtils.hideKeyboard), under the name the older screens import. */
fun hideKeyboard(view: View) = ui.components.DisposableUtils.hideKeyboard(view)
