// Stands for androidx.media3.exoplayer.offline.DownloadService (media3) under its obfuscated name.
package d7

typealias k_2 = androidx.media3.exoplayer.offline.DownloadService
