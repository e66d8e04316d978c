// Stands for androidx.media3.exoplayer.offline.DownloadManager (media3) under its obfuscated name.
package d7

typealias e_2 = androidx.media3.exoplayer.offline.DownloadManager
