// Adapter: n6.e_2 stands for androidx.media3.common.BasePlayer (media3).
package n6

typealias e_2 = androidx.media3.common.BasePlayer
