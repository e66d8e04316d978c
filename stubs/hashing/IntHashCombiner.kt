// Adapter: hashing.IntHashCombiner stands for the compiler's hash step of an Int field in a
// generated hashCode ((acc + value) * multiplier).
package hashing

object IntHashCombiner {
    @JvmStatic
    fun combine(value: Int, acc: Int, multiplier: Int): Int = (acc + value) * multiplier
}
