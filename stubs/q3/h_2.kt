// Adapter: q3.h_2 stands for androidx.compose.ui.text.style.TextAlign, which its callers build from
// its Int value (`h_2(3)`, `new q3.h_2(3)`); TextAlign's own constructor is internal to its library,
// so this holds the value and `textAlign` gives the TextAlign it stands for.
package q3

import androidx.compose.ui.text.style.TextAlign

class h_2(@JvmField val value: Int) {
    val textAlign: TextAlign
        get() = when (value) {
            1 -> TextAlign.Left
            2 -> TextAlign.Right
            3 -> TextAlign.Center
            4 -> TextAlign.Justify
            5 -> TextAlign.Start
            6 -> TextAlign.End
            else -> TextAlign.Unspecified
        }
}
