// Stands for kotlin.collections.CollectionsKt.listOf (renamed holder Lists).
package util

object Lists {
    @JvmStatic
    fun <T> listOf(elements: Array<out T>): List<T> = kotlin.collections.listOf(*elements)
}
