// Adapter: s2.j_2 stands for androidx.compose.ui.layout.ContentScale; `a_2` holds its companion's
// scales (a Crop, g FillBounds).
package s2

import androidx.compose.ui.layout.ContentScale

object j_2 {
    object a_2 {
        @JvmField val a: ContentScale = ContentScale.Crop
        @JvmField val g: ContentScale = ContentScale.FillBounds
    }
}
