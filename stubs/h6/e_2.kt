// Stands for ExoPlayer 2's AudioAttributes (not served) under obfuscated names, handing on to media3's:
// e_2.e_3() = AudioAttributes.Builder (c = setContentType, f = setUsage, a = build).
package h6

import androidx.media3.common.AudioAttributes

object e_2 {
    class e_3 {
        private val builder = AudioAttributes.Builder()

        fun c(contentType: Int): e_3 {
            builder.setContentType(contentType)
            return this
        }

        fun f(usage: Int): e_3 {
            builder.setUsage(usage)
            return this
        }

        fun a(): AudioAttributes = builder.build()
    }
}
