// Adapter: c2.c0_2 stands for androidx.media3.exoplayer.source.BundledExtractorsAdapter (media3).
package c2

typealias c0_2 = androidx.media3.exoplayer.source.BundledExtractorsAdapter
