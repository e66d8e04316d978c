// Adapter: members of androidx.media3.common.DeviceInfo (media3) under their obfuscated letters:
// `a` is playbackType.
package n6

import androidx.media3.common.DeviceInfo

val DeviceInfo.a: Int get() = playbackType
