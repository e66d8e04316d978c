// Stands for kotlin.collections.CollectionsKt (Kotlin standard library) under the obfuscated name u_2:
// P(index, list) = list.getOrNull(index).
package to

object u_2 {
    @JvmStatic
    fun <T> P(index: Int, list: List<T>): T? = list.getOrNull(index)
}
