// Adapter: u1.d_2 stands for androidx.compose.ui.Alignment; `a_2` holds its companion's
// alignments (the letters follow the companion's declaration order, Alignment.Bottom unused), typed
// as the BiasAlignment they are, as the callers declare them.
package u1

import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment

object d_2 {
    object a_2 {
        @JvmField val a: BiasAlignment = Alignment.TopStart as BiasAlignment
        @JvmField val b: BiasAlignment = Alignment.TopCenter as BiasAlignment
        @JvmField val c: BiasAlignment = Alignment.TopEnd as BiasAlignment
        @JvmField val d: BiasAlignment = Alignment.CenterStart as BiasAlignment
        @JvmField val e: BiasAlignment = Alignment.Center as BiasAlignment
        @JvmField val f: BiasAlignment = Alignment.CenterEnd as BiasAlignment
        @JvmField val g: BiasAlignment = Alignment.BottomStart as BiasAlignment
        @JvmField val h: BiasAlignment = Alignment.BottomCenter as BiasAlignment
        @JvmField val i: BiasAlignment = Alignment.BottomEnd as BiasAlignment
        @JvmField val j: BiasAlignment.Vertical = Alignment.Top as BiasAlignment.Vertical
        @JvmField val k: BiasAlignment.Vertical = Alignment.CenterVertically as BiasAlignment.Vertical
        @JvmField val l: BiasAlignment.Horizontal = Alignment.Start as BiasAlignment.Horizontal
        @JvmField val m: BiasAlignment.Horizontal = Alignment.CenterHorizontally as BiasAlignment.Horizontal
        @JvmField val n: BiasAlignment.Horizontal = Alignment.End as BiasAlignment.Horizontal
    }
}
