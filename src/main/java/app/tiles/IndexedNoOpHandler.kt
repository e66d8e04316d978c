/*
 * Reads the item at the given index, discards it and returns null.
 */
package app.tiles

class IndexedNoOpHandler(
    private val items: List<Any?>
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        this.items[(p1 as Number).toInt()]
        return null
    }
}
