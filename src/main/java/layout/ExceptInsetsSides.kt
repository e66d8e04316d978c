/*
 * Wraps another WindowInsets and passes its top and bottom values through, while reporting zero
 * for left and right in either layout direction. Equality and hashing depend only on the wrapped
 * insets; the hash also adds a fixed 48, which is 0x30 written in decimal. toString lists the kept
 * sides by name.
 */
package layout

import metrics.Density
import androidx.compose.ui.unit.LayoutDirection

// Keeps only the top and bottom insets (sides mask 0x30).
class ExceptInsetsSides(
    val insets: WindowInsets
) : WindowInsets {
    override fun getTop(density: Density): Int {
        return insets.getTop(density)
    }

    override fun getLeft(
        density: Density,
        layoutDirection: LayoutDirection
    ): Int {
        val ltr = LayoutDirection.Ltr
        // Returns 0 whatever the density or layout direction.
        return 0
    }

    override fun getBottom(density: Density): Int {
        return insets.getBottom(density)
    }

    override fun getRight(
        density: Density,
        layoutDirection: LayoutDirection
    ): Int {
        val ltr = LayoutDirection.Ltr
        return 0
    }

    override fun equals(other: Any?): Boolean {
        // Two wrappers are equal whenever their wrapped insets are equal.
        return this === other ||
            (other is ExceptInsetsSides &&
                insets == other.insets)
    }

    override fun hashCode(): Int {
        return insets.hashCode() * 31 + 48.hashCode()
    }

    override fun toString(): String {
        val builder = StringBuilder("(").append(insets).append(" only ")
        val sidesBuilder = StringBuilder("WindowInsetsSides(")
        val names = StringBuilder()
        val start = WindowInsetsSides.start
        // Start, Left, End and Right are named only if all of that side's bits fall inside 0x30.
        if ((0x30 and start) == start) {
            WindowInsetsSides.appendSide(names, "Start")
        }
        val left = WindowInsetsSides.left
        if ((0x30 and left) == left) {
            WindowInsetsSides.appendSide(names, "Left")
        }
        // Top and Bottom are always named, with no mask check.
        WindowInsetsSides.appendSide(names, "Top")
        val end = WindowInsetsSides.end
        if ((0x30 and end) == end) {
            WindowInsetsSides.appendSide(names, "End")
        }
        val right = WindowInsetsSides.right
        if ((0x30 and right) == right) {
            WindowInsetsSides.appendSide(names, "Right")
        }
        WindowInsetsSides.appendSide(names, "Bottom")
        val sideNames = names.toString()
        // The result reads "(<insets> only WindowInsetsSides(<names>))".
        return builder.append(sidesBuilder.append(sideNames).append(')').toString()).append(')').toString()
    }
}
