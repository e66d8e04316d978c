// Stands for com.squareup.moshi.internal.Util under its obfuscated name c_2: a = NO_ANNOTATIONS (no qualifiers).
package ln

class c_2 private constructor() {
    companion object {
        @JvmField
        val a: Set<Annotation> = com.squareup.moshi.internal.Util.NO_ANNOTATIONS
    }
}
