// Adapter: media.Level stands for androidx.compose.ui.text.style.Hyphens (compose ui-text), the
// value class that the paragraph-style Saver saves as its Int (its hashCode is that Int).
package media

typealias Level = androidx.compose.ui.text.style.Hyphens
