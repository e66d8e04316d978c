// Adapter: u1.d_2 stands for androidx.compose.ui.Alignment; `a_2` holds its companion's
// alignments (the letters follow the companion's declaration order, Alignment.Bottom unused).
package u1

import androidx.compose.ui.Alignment

object d_2 {
    object a_2 {
        @JvmField val a: Alignment = Alignment.TopStart
        @JvmField val b: Alignment = Alignment.TopCenter
        @JvmField val c: Alignment = Alignment.TopEnd
        @JvmField val d: Alignment = Alignment.CenterStart
        @JvmField val e: Alignment = Alignment.Center
        @JvmField val f: Alignment = Alignment.CenterEnd
        @JvmField val g: Alignment = Alignment.BottomStart
        @JvmField val h: Alignment = Alignment.BottomCenter
        @JvmField val i: Alignment = Alignment.BottomEnd
        @JvmField val j: Alignment.Vertical = Alignment.Top
        @JvmField val k: Alignment.Vertical = Alignment.CenterVertically
        @JvmField val l: Alignment.Horizontal = Alignment.Start
        @JvmField val m: Alignment.Horizontal = Alignment.CenterHorizontally
        @JvmField val n: Alignment.Horizontal = Alignment.End
    }
}
