// Stands for kotlin.collections.CollectionsKt (Kotlin standard library) under the obfuscated name u_2:
// P(index, list) = list.getOrNull(index); w0(items) = items.toMutableList(); e0(a, b) = a + b (plus).
package to

object u_2 {
    @JvmStatic
    fun <T> P(index: Int, list: List<T>): T? = list.getOrNull(index)

    @JvmStatic
    fun <T> w0(items: Iterable<T>): MutableList<T> = items.toMutableList()

    @JvmStatic
    fun <T> e0(first: Collection<T>, second: Iterable<T>): List<T> = first + second
}
