// Adapter: v2.q3_2 stands for androidx.compose.ui.platform.SoftwareKeyboardController.
package v2

typealias q3_2 = androidx.compose.ui.platform.SoftwareKeyboardController

/** SoftwareKeyboardController.hide() under its obfuscated name b. */
fun androidx.compose.ui.platform.SoftwareKeyboardController.b() = hide()
