// Adapter: n6.e0_2 stands for androidx.media3.common.PlaybackParameters (media3).
package n6

typealias e0_2 = androidx.media3.common.PlaybackParameters
