// Stands for coil's DiskCache (2.x) under obfuscated names: a_2.a_3() = DiskCache.Builder(),
// c = directory, a = build.
package h4

import coil.disk.DiskCache
import java.io.File

object a_2 {
    class a_3 {
        private val builder = DiskCache.Builder()

        fun c(directory: File): a_3 {
            builder.directory(directory)
            return this
        }

        fun a(): DiskCache = builder.build()
    }
}
