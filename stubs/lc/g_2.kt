// Adapter: lc.g_2 stands for com.google.android.gms.cast.LaunchOptions (play-services-cast).
package lc

typealias g_2 = com.google.android.gms.cast.LaunchOptions
