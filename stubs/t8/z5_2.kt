// Adapter: t8.z5_2 stands for androidx.media3.session.MediaSessionService (media3-session).
package t8

typealias z5_2 = androidx.media3.session.MediaSessionService
