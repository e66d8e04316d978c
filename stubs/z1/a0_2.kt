// Stands for androidx.compose.ui.focus.FocusRequester (compose-ui) under the obfuscated name z1.a0_2:
// a(requester) is the static form of requester.requestFocus() that lowered Java code calls.
package z1

import androidx.compose.ui.focus.FocusRequester

object a0_2 {
    @JvmStatic
    fun a(requester: FocusRequester) {
        requester.requestFocus()
    }
}
