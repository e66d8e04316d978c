/*
 * Reads an image file's width and height by decoding only its bounds, so no pixels are allocated.
 * The sample size it sets is 1 from API 28 on and 2 below.
 */
package app.image

import android.graphics.BitmapFactory
import android.os.Build
import android.util.Size

object BitmapSizes {
    object BitmapSizeReader {
        fun readSize(path: String): Size {
            val options = BitmapFactory.Options()
                .apply { inSampleSize = sampleSize.toInt() }
                .apply { inJustDecodeBounds = true }
            BitmapFactory.decodeFile(path, options)
            return Size(options.outWidth, options.outHeight)
        }
    }

    val sampleSize: Float = if (Build.VERSION.SDK_INT >= 28) 1f else 2f
}
