// Adapter: x6.b_2 stands for androidx.media3.exoplayer.analytics.AnalyticsListener (media3).
package x6

typealias b_2 = androidx.media3.exoplayer.analytics.AnalyticsListener
