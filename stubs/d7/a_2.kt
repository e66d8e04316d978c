// Stands for androidx.media3.exoplayer.offline.DefaultDownloadIndex (media3) under its obfuscated
// name.
package d7

typealias a_2 = androidx.media3.exoplayer.offline.DefaultDownloadIndex
