// Renamed members of androidx.media3.exoplayer.offline.Download (media3), as the decompiled callers use them:
// id() = request.id, uri() = request.uri, progress() = percentDownloaded.
package download

import androidx.media3.exoplayer.offline.Download

fun Download.id(): String = request.id

fun Download.uri(): android.net.Uri = request.uri

fun Download.progress(): Float = percentDownloaded
