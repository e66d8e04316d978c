package app.coloring

/**
 * One entry of the coloring palette bar: a solid color or a pattern. soundEffect is the file
 * played when the entry is tapped.
 */
abstract class ColoringElement(open val id: Int, open val isLocked: Boolean) {
    abstract val soundEffect: String
}
