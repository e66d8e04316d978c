// Adapter: to.n_2 stands for kotlin.collections.ArraysKt (Kotlin standard library); `U` is toList.
package to

object n_2 {
    @JvmStatic
    fun <T> U(items: Array<out T>): List<T> = items.toList()
}
