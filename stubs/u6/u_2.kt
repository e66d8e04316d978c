// Adapter: u6.u_2 stands for androidx.media3.datasource.cache.SimpleCache (media3).
package u6

typealias u_2 = androidx.media3.datasource.cache.SimpleCache
