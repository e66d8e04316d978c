// Stands for kotlin.collections.CollectionsKt under obfuscated / renamed names: d_2.j(array) = listOf(vararg),
// d_2.i(element) = listOf(element), d_2.p(iterable) = toList(); CollectionIndexGuard.listOf = listOf.
package q6

object d_2 {
    @JvmStatic
    fun <T> j(elements: Array<out T>): List<T> = listOf(*elements)

    @JvmStatic
    fun <T> i(element: T): List<T> = listOf(element)

    @JvmStatic
    fun <T> p(elements: Iterable<T>): List<T> = elements.toList()
}

object CollectionIndexGuard {
    @JvmStatic
    fun <T> listOf(vararg elements: T): List<T> = kotlin.collections.listOf(*elements)
}
