/*
 * Unpacks a downloaded zip into its own folder under the temp folder, copies that folder into the
 * destination, then deletes both the temp folder and the zip and emits COMPLETED for the zip path.
 * Entries whose canonical path falls outside the temp pack folder are skipped. Whether an IO
 * failure on an entry is recorded and tolerated or thrown depends on whether the config's
 * lastSyncTime exceeds 20.
 */
package app.assets

import com.jalromex.sleepstories.data.model.DownloadState
import api.errors.DownloadException
import api.errors.ValidationException
import files.FileUtils
import kotlinx.coroutines.flow.FlowCollector
import okio.buffer
import okio.sink
import okio.source
import java.io.File
import java.io.IOException
import java.util.zip.ZipFile
import timber.log.Timber

class ExtractArchiveContinuation(
  private val archiveExtractor: ArchiveExtractor,
  private val destinationDir: File,
  private val zipFile: File
) : suspend (FlowCollector<DownloadStatus>) -> Unit {
  /**
   * Both folders are created up front; mkdir simply returns false when a folder already exists.
   */
  override suspend fun invoke(collector: FlowCollector<DownloadStatus>) {
    try {
      archiveExtractor.tempDir.mkdir()
      destinationDir.mkdir()

      // Archive file name without its folder and extension
      val packName =
        zipFile.path.takeIf { it.indexOf(".") > 0 }
          ?.substring(zipFile.path.lastIndexOf("/") + 1, zipFile.path.lastIndexOf("."))
      // packName is null unless the path has a dot after its first character; "/files/pack.zip"
      // gives "pack".
      val tempPackDir = File(archiveExtractor.tempDir, packName)
      tempPackDir.mkdir()

      val dir = tempPackDir.path
      // Set only by tolerated entry failures; afterwards it reports one DownloadException but does
      // not stop the copy.
      var anyException = false
      try {
        ZipFile(zipFile.path).use { zip ->
        for (enu in zip.entries()) {
          if (enu.isDirectory) {
            // mkdirs creates every missing parent, so nested directory entries work.
            File(dir, enu.name).mkdirs()
          } else {
            val fptr = File(dir, enu.name)
            try {
              // Skip entries that would be written outside the extraction folder
              if (!archiveExtractor.isInsideDirectory(fptr, tempPackDir.path)) {
                Timber.tag(TAG)
                Timber.e("Security exception! see https://support.google.com/faqs/answer/9294009")
                continue
              }
              // createNewFile leaves an existing file in place; the output stream then overwrites
              // its contents.
              fptr.createNewFile()
              zip.getInputStream(enu).source().use { inputStream ->
                fptr.outputStream().sink().buffer().use { outputStream ->
                  outputStream.writeAll(inputStream)
                }
              }
            } catch (e: IOException) {
              // Above 20 the failure is recorded and the loop moves on to the next entry; at 20 or
              // below the loop is left by throwing.
              if (archiveExtractor.config.lastSyncTime > 20) {
                anyException = true
                ng.c_2.a().b("Failed at extracting $enu")
              } else {
                throw ValidationException(null)
              }
            }
          }
        }
        }
        if (anyException) ng.c_2.a().c(DownloadException("An error occurred while trying to extract the asset archive", null))
        // With packName "pack" the result lands in destinationDir/pack; a null name skips the
        // copy.
        if (packName != null) FileUtils.copy(tempPackDir, File(destinationDir, packName))
      } catch (ze: Exception) {
        ze.printStackTrace()
        val syncTime = archiveExtractor.config.lastSyncTime
        // Only an IOException with lastSyncTime of 20 or below leaves the method, as
        // ValidationException and after the finally block runs. Any other exception is recorded
        // here, and the run still ends by emitting COMPLETED.
        if (ze is IOException && syncTime <= 20) {
          throw ValidationException(null)
        }
        ng.c_2.a().b("Failed at extracting $packName")
        ng.c_2.a().c(ze)
      } finally {
        Timber.tag(TAG)
        Timber.d("deleting temporary archive folder")
        FileUtils.delete(tempPackDir)
        FileUtils.delete(zipFile)
      }

      collector.emit(DownloadStatus(zipFile.path, DownloadState.COMPLETED))
    } catch (e: SecurityException) {
      e.printStackTrace()
      collector.emit(DownloadStatus(zipFile.path, DownloadState.FAILED))
    }
  }

  companion object {
    const val TAG = "ArchiveExtractor"
  }
}
