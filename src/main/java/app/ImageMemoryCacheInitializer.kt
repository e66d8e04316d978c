package app

import android.content.Context
import coil.memory.MemoryCache

/**
 * Builds the image loader's memory cache when Coil first needs it, sized by Coil's default for the
 * device.
 */
class ImageMemoryCacheInitializer(private val context: Context) : () -> MemoryCache? {
    override fun invoke(): MemoryCache? = MemoryCache.Builder(context).build()
}
