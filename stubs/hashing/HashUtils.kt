// Adapter: hashing.HashUtils stands for the compiler's hash step of a Float field in a
// generated hashCode (acc * multiplier + value.hashCode()).
package hashing

object HashUtils {
    @JvmStatic
    fun combine(value: Float, acc: Int, multiplier: Int): Int = acc * multiplier + value.hashCode()
}
