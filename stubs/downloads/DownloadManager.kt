// Stands for androidx.media3.exoplayer.offline.DownloadManager (media3).
package downloads

typealias DownloadManager = androidx.media3.exoplayer.offline.DownloadManager
