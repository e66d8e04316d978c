/*
 * Turns an index argument into a keySelector call with that index and the list item at that
 * position.
 */
package app.tiles

class IndexedItemCallback(
    private val keySelector: DownloadsCacheDefinition,
    private val items: List<Any?>
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val index = (p1 as Number).toInt()
        return this.keySelector.invoke(index, this.items[index])
    }
}
