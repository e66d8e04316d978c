// Adapter: l7.l stands for androidx.media3.extractor.DefaultExtractorsFactory (media3).
package l7

typealias l = androidx.media3.extractor.DefaultExtractorsFactory
