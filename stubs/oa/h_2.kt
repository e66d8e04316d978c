// Adapter: oa.h_2 stands for coil.request.ImageRequest (Coil 2); oa.h_2.a_2 is its Builder. The
// decompiled callers write the builder's fields: c the data, e the precision, k and l the two
// plain boolean options (allowConversionToBitmap and premultipliedAlpha, both true by default), f
// the transformations; b() turns the crossfade on, e/f/g(resId) the
// placeholder, error and fallback drawables; a() builds the request.
package oa

import android.content.Context
import coil.request.ImageRequest
import coil.size.Precision
import coil.transform.Transformation

object h_2 {
    class a_2(context: Context) {
        private val builder = ImageRequest.Builder(context)

        /** data */
        var c: Any? = null
            set(value) {
                field = value
                builder.data(value)
            }

        /** precision */
        var e: Precision? = null
            set(value) {
                field = value
                if (value != null) builder.precision(value)
            }

        /** allowConversionToBitmap */
        var k: Boolean = true
            set(value) {
                field = value
                builder.allowConversionToBitmap(value)
            }

        /** premultipliedAlpha */
        var l: Boolean = true
            set(value) {
                field = value
                builder.premultipliedAlpha(value)
            }

        /** build() */
        fun a(): ImageRequest = builder.build()

        /** transformations */
        var f: List<Transformation> = emptyList()
            set(value) {
                field = value
                builder.transformations(value)
            }

        /** crossfade(true) */
        fun b() {
            builder.crossfade(true)
        }

        /** placeholder(drawableResId) */
        fun e(drawableResId: Int) {
            builder.placeholder(drawableResId)
        }

        /** error(drawableResId) */
        fun f(drawableResId: Int) {
            builder.error(drawableResId)
        }

        /** fallback(drawableResId) */
        fun g(drawableResId: Int) {
            builder.fallback(drawableResId)
        }
    }
}
