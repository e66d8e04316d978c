// Adapter: hashing.LongHashUtils stands for the compiler's hash step of a packed-long field (a
// TextUnit or DpSize) in a generated hashCode: (acc + value.hashCode()) * multiplier.
package hashing

object LongHashUtils {
    @JvmStatic
    fun combine(acc: Int, value: Long, multiplier: Int): Int = (acc + value.hashCode()) * multiplier
}
