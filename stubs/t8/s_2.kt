// Adapter: t8.s_2 stands for androidx.media3.session.MediaController (media3-session); its Player
// members under their letters are in n6/f0_2.kt.
package t8

typealias s_2 = androidx.media3.session.MediaController
