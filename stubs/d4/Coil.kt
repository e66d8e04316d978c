// Stands for coil (2.x) under obfuscated names: e_2 = ImageLoader, with e_2.a_2(context) = ImageLoader.Builder
// (b = allowRgb565, d = diskCache, c = build); f_2 = ImageLoaderFactory, whose newImageLoader the obfuscated
// code implements as a(); a_2.a(context) = Coil.imageLoader(context).
package d4

import android.content.Context
import coil.ImageLoader
import coil.disk.DiskCache

interface e_2 : ImageLoader {
    class a_2(context: Context) {
        private val builder = ImageLoader.Builder(context)

        fun b(enable: Boolean): a_2 {
            builder.allowRgb565(enable)
            return this
        }

        fun d(initializer: () -> DiskCache?): a_2 {
            builder.diskCache(initializer)
            return this
        }

        fun c(): e_2 = BuiltImageLoader(builder.build())
    }
}

private class BuiltImageLoader(loader: ImageLoader) : e_2, ImageLoader by loader

interface f_2 : coil.ImageLoaderFactory {
    fun a(): ImageLoader

    override fun newImageLoader(): ImageLoader = a()
}

object a_2 {
    @JvmStatic
    fun a(context: Context): ImageLoader = coil.Coil.imageLoader(context)
}
