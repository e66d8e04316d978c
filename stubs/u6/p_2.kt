// Adapter: u6.p_2 stands for androidx.media3.datasource.cache.NoOpCacheEvictor (media3).
package u6

typealias p_2 = androidx.media3.datasource.cache.NoOpCacheEvictor
