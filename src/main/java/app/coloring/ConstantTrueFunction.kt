/*
 * A predicate over scaled layers that accepts every layer it is given.
 */
package app.coloring

import coloring.ColoringScreen

class ConstantTrueFunction: (ColoringScreen.ScaledLayer) -> Boolean {
    override fun invoke(p1: ColoringScreen.ScaledLayer): Boolean = true
}
