// Adapter: z6.f_2 stands for androidx.media3.exoplayer.drm.DefaultDrmSessionManagerProvider
// (media3); `a(drmConfiguration)` is its manager factory for one DRM configuration (private in the
// library), reached through the provider's public get for an item carrying that configuration.
package z6

import android.net.Uri
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.drm.DefaultDrmSessionManagerProvider
import androidx.media3.exoplayer.drm.DrmSessionManager

object f_2 {
    @JvmStatic
    fun a(drmConfiguration: MediaItem.DrmConfiguration): DrmSessionManager =
        DefaultDrmSessionManagerProvider().get(
            MediaItem.Builder().setUri(Uri.EMPTY).setDrmConfiguration(drmConfiguration).build(),
        )
}
