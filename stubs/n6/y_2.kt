// Adapter: n6.y_2 stands for androidx.media3.common.MediaMetadata (media3).
package n6

typealias y_2 = androidx.media3.common.MediaMetadata
