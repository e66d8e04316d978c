// Adapter: v.w1_2 stands for the hash step of a Float field in a generated hashCode, as the
// shrinker left it in the Compose animation package (`a(value, acc, 31)` = acc * 31 + value.hashCode()),
// the same step as hashing.HashUtils.combine.
package v

object w1_2 {
    @JvmStatic
    fun a(value: Float, acc: Int, multiplier: Int): Int = acc * multiplier + value.hashCode()
}
