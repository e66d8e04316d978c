/*
 * Holds the private temp folder used for extraction and tests whether a file's canonical path
 * starts with a parent folder's canonical path.
 */
package app.assets

import android.content.Context
import java.io.File

class ArchiveExtractor(context: Context, val config: ContentStore) {
  val tempDir = File(context.filesDir, "temp")

  fun isInsideDirectory(dir: File, parent: String): Boolean {
    val parentPath = File(parent).canonicalPath
    val childPath = dir.canonicalPath
    return childPath.startsWith(parentPath, false)
  }
}
