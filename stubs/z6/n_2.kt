// Adapter: z6.n_2 stands for androidx.media3.exoplayer.drm.DrmSessionManager (media3).
package z6

typealias n_2 = androidx.media3.exoplayer.drm.DrmSessionManager
