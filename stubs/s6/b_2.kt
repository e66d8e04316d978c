// Adapter: s6.b_2 stands for androidx.media3.database.StandaloneDatabaseProvider (media3).
package s6

typealias b_2 = androidx.media3.database.StandaloneDatabaseProvider
