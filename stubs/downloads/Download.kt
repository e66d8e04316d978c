// Stands for androidx.media3.exoplayer.offline.Download (media3).
package downloads

typealias Download = androidx.media3.exoplayer.offline.Download
