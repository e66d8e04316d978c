// Stands for kotlin.io's file extensions under the obfuscated name ui.j_2: p = File.resolve(relative).
package ui

import java.io.File

object j_2 {
    @JvmStatic
    fun p(file: File, relative: String): File = file.resolve(relative)
}
