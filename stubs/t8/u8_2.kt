// Adapter: t8.u8_2 stands for androidx.media3.session.SessionToken (media3-session).
package t8

typealias u8_2 = androidx.media3.session.SessionToken
