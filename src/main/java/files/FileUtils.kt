package files

import java.io.File

/**
 * File helpers of the asset-archive extraction.
 */
object FileUtils {

    /** Copies a file or a whole folder to target, overwriting what is there. */
    fun copy(source: File, target: File) {
        source.copyRecursively(target, true)
    }

    /** Deletes a file or a folder with its contents. */
    fun delete(file: File) {
        file.deleteRecursively()
    }
}
