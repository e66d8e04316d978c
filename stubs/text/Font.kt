// Adapter: text.Font stands for androidx.compose.ui.text.font.Font.
package text

typealias Font = androidx.compose.ui.text.font.Font
