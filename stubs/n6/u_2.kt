// Adapter: n6.u_2 stands for androidx.media3.common.MediaItem (media3); `a` is its mediaId, `b`
// its localConfiguration, and on that `c` is drmConfiguration.
package n6

import androidx.media3.common.MediaItem

typealias u_2 = MediaItem

val MediaItem.a: String get() = mediaId

val MediaItem.b: MediaItem.LocalConfiguration? get() = localConfiguration

val MediaItem.LocalConfiguration.c: MediaItem.DrmConfiguration? get() = drmConfiguration
