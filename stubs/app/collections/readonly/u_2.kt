// Stands for kotlin.collections.CollectionsKt (Kotlin standard library) under the obfuscated name
// app.collections.readonly.u_2: w0 = toList.
package app.collections.readonly

object u_2 {
    @JvmStatic
    fun <T> w0(items: Iterable<T>): List<T> = items.toList()
}
