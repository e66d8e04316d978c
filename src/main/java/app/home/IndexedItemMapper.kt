package app.home

// Applies the mapper to the list item found at the given index.
private class IndexedItemMapper(
    val mapper: (Any?) -> Any?,
    private val items: List<Any?>
) : (Any?) -> Any? {
    /**
     * The index must be a Number, or the cast throws. Fractions truncate, so 2.9 reads item 2. An
     * index outside the list throws.
     */
    override fun invoke(index: Any?): Any? = mapper(items[(index as Number).toInt()])
}
