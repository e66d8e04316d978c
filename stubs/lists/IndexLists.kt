// Stands for kotlin.collections' toList() (Kotlin standard library) under the invented name
// lists.toIndexList.
package lists

fun <T> Iterable<T>.toIndexList(): List<T> = toList()
