// Adapter: b2.h0_2 stands for androidx.compose.ui.graphics.AndroidImageBitmap (an ImageBitmap over
// an android Bitmap); `h0_2(bitmap)` wraps one.
package b2

import android.graphics.Bitmap
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap

typealias h0_2 = ImageBitmap

fun h0_2(bitmap: Bitmap): ImageBitmap = bitmap.asImageBitmap()
