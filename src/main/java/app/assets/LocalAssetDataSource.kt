package app.assets

import android.content.Context
import java.io.File

/**
 * The interactive asset packs on the device. AssetDownloadManager unpacks each archive "id.zip"
 * into its own folder "id" under <filesDir>/assets; the ids here are those folder names.
 */
class LocalAssetDataSource(context: Context) : ContentStore {
  private val assetsDir = File(context.filesDir, "assets")

  /** The packs unpacked on the device. */
  override fun getPendingIds(): List<String> =
    assetsDir.listFiles()?.filter { it.isDirectory }?.map { it.name } ?: emptyList()

  /** An archive counts as cached once its pack folder is there; the zip itself is deleted. */
  override fun isCached(id: String): Boolean = File(assetsDir, id.removeSuffix(".zip")).isDirectory

  /** A pack no longer listed remotely: its folder is deleted. */
  override fun markSeen(id: String) {
    File(assetsDir, id).deleteRecursively()
  }

  /** The path of a file of the pack [archiveId], as BitmapFactory.decodeFile and the players read it. */
  override fun resolveUrl(archiveId: String, path: String): String = File(File(assetsDir, archiveId), path).path

  /** When a pack was last unpacked or deleted; 0 before the first. */
  override fun getLastSyncTime(): Long = assetsDir.lastModified()
}
