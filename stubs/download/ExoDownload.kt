// Stands for androidx.media3.exoplayer.offline.Download (media3) under the name download.ExoDownload;
// id() = request.id, uri() = request.uri, progress() = percentDownloaded.
package download

typealias ExoDownload = androidx.media3.exoplayer.offline.Download

fun ExoDownload.id(): String = request.id

fun ExoDownload.uri(): android.net.Uri = request.uri

fun ExoDownload.progress(): Float = percentDownloaded
