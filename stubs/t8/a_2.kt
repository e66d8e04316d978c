// Adapter: t8.a_2 stands for androidx.media3.session.CacheBitmapLoader (media3-session).
package t8

typealias a_2 = androidx.media3.session.CacheBitmapLoader
