// Stands for RxJava 3's null check (ObjectHelper.requireNonNull in RxJava 2, java.util.Objects.requireNonNull in
// RxJava 3) under the obfuscated name b_2: b = requireNonNull(object, message).
package un

object b_2 {
    @JvmStatic
    fun <T> b(obj: T, message: String): T = java.util.Objects.requireNonNull(obj, message)
}
