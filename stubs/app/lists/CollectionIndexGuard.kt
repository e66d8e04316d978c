// Adapter: app.lists.CollectionIndexGuard stands for kotlin.collections.CollectionsKt;
// `ofIndices` is listOf(vararg).
package app.lists

object CollectionIndexGuard {
    @JvmStatic
    fun <T> ofIndices(vararg elements: T): List<T> = listOf(*elements)
}
