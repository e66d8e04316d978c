// Stands for androidx.media3.exoplayer.offline.DownloadNotificationHelper (media3) under its
// obfuscated name.
package d7

typealias g_2 = androidx.media3.exoplayer.offline.DownloadNotificationHelper
