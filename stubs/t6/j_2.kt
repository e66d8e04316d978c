// Adapter: t6.j_2 stands for androidx.media3.datasource.DataSourceBitmapLoader (media3).
package t6

typealias j_2 = androidx.media3.datasource.DataSourceBitmapLoader
