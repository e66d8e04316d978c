// Adapter: i7.g_2 stands for androidx.media3.exoplayer.upstream.DefaultLoadErrorHandlingPolicy
// (media3).
package i7

typealias g_2 = androidx.media3.exoplayer.upstream.DefaultLoadErrorHandlingPolicy
