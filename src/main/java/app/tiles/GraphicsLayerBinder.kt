package app.tiles

import b2.o1_2
import w.c_2

/**
 * Copies the current values of two animated floats into a graphics layer.
 */
class GraphicsLayerBinder(
    @JvmField val scale: c_2<Float, *>,
    @JvmField val alpha: c_2<Float, *>,
) : Function1<o1_2, Unit> {
    override operator fun invoke(event: o1_2) {
        event.apply {
            // Values are read when invoked, not when constructed, so each call uses their latest
            // state.
            m(scale.d())
            r(alpha.d())
            i(alpha.d())
        }
    }
}
