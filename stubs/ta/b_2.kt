// Adapter: ta.b_2 stands for coil.util's collection helpers (Coil 2); `a` is toImmutableList.
package ta

object b_2 {
    /** toImmutableList() */
    @JvmStatic
    fun <T> a(list: List<T>): List<T> = list.toList()
}
