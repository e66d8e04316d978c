// Adapter: text.FontFamily stands for androidx.compose.ui.text.font.FontFamily.
package text

typealias FontFamily = androidx.compose.ui.text.font.FontFamily
