// Stands for coil (2.x) under obfuscated names: e_2 = ImageLoader; f_2 = ImageLoaderFactory, whose
// newImageLoader the obfuscated code implements as a(); a_2.a(context) = Coil.imageLoader(context).
package d4

import android.content.Context
import coil.ImageLoader

typealias e_2 = coil.ImageLoader

interface f_2 : coil.ImageLoaderFactory {
    fun a(): ImageLoader

    override fun newImageLoader(): ImageLoader = a()
}

object a_2 {
    @JvmStatic
    fun a(context: Context): ImageLoader = coil.Coil.imageLoader(context)
}
