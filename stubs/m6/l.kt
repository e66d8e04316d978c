// Adapter: m6.l stands for androidx.media3.cast.CastPlayer (media3-cast; its stand-in in stubs/).
package m6

typealias l = androidx.media3.cast.CastPlayer
