// Stands for kotlin.text.StringsKt (Kotlin standard library) under the obfuscated name r_2: W and X are
// its whitespace-trimming functions (trim), which the playlist bindings apply to a typed name.
package bs

object r_2 {
    @JvmStatic
    fun W(text: CharSequence): CharSequence = text.trim()

    @JvmStatic
    fun X(text: String): CharSequence = text.trim()
}
