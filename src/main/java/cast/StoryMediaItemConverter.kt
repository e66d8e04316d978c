/*
 * Both methods form a round trip: toMediaQueueItem builds what is sent to the receiver, and
 * toMediaItem rebuilds a media3 item from a queue item read back. The media id travels in the
 * custom data, the URI as the content id, and the tile as the first image, which returns as the
 * artwork URI.
 */
package cast

import android.net.Uri
import androidx.media3.cast.MediaItemConverter
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.cast.MediaQueueItem
import com.google.android.gms.common.images.WebImage
import org.json.JSONObject

/**
 * Converts the story items that MediaPlaybackService hands to the cast player into Cast queue items
 * and back. A story item carries its id as the media id, its audio URL as the URI, its name,
 * narrator and artist as title, subtitle and artist, and its tile as the "background_image_uri"
 * extra, which becomes the queue item's image.
 */
class StoryMediaItemConverter : MediaItemConverter {
    override fun toMediaQueueItem(mediaItem: MediaItem): MediaQueueItem {
        val metadata = mediaItem.mediaMetadata
        // The music-track type is the one whose metadata takes the title, subtitle and artist keys
        // written below.
        val castMetadata = com.google.android.gms.cast.MediaMetadata(com.google.android.gms.cast.MediaMetadata.MEDIA_TYPE_MUSIC_TRACK)
        // Each field is written only when present; a missing title leaves its key unset.
        metadata.title?.let { castMetadata.putString(com.google.android.gms.cast.MediaMetadata.KEY_TITLE, it.toString()) }
        metadata.subtitle?.let { castMetadata.putString(com.google.android.gms.cast.MediaMetadata.KEY_SUBTITLE, it.toString()) }
        metadata.artist?.let { castMetadata.putString(com.google.android.gms.cast.MediaMetadata.KEY_ARTIST, it.toString()) }
        // Only the extra becomes an image; the item's own artwork URI is not read here.
        metadata.extras?.getString(BACKGROUND_IMAGE_URI)?.let { castMetadata.addImage(WebImage(Uri.parse(it))) }

        // An item with no local configuration is sent with an empty content URL.
        val uri = mediaItem.localConfiguration?.uri?.toString() ?: ""
        // Without a MIME type, the content type falls back to "audio". Custom data keeps the media
        // id, since the content id holds the URI.
        val mediaInfo = MediaInfo.Builder(uri)
            .setStreamType(MediaInfo.STREAM_TYPE_BUFFERED)
            .setContentType(mediaItem.localConfiguration?.mimeType ?: "audio")
            .setMetadata(castMetadata)
            .setCustomData(JSONObject().put(MEDIA_ID, mediaItem.mediaId))
            .build()
        return MediaQueueItem.Builder(mediaInfo).build()
    }

    override fun toMediaItem(mediaQueueItem: MediaQueueItem): MediaItem {
        // A queue item without MediaInfo throws here.
        val mediaInfo = mediaQueueItem.media!!
        val castMetadata = mediaInfo.metadata
        val metadataBuilder = MediaMetadata.Builder()
        if (castMetadata != null) {
            metadataBuilder.setTitle(castMetadata.getString(com.google.android.gms.cast.MediaMetadata.KEY_TITLE))
            metadataBuilder.setSubtitle(castMetadata.getString(com.google.android.gms.cast.MediaMetadata.KEY_SUBTITLE))
            metadataBuilder.setArtist(castMetadata.getString(com.google.android.gms.cast.MediaMetadata.KEY_ARTIST))
            // Only the first image is kept. A tile sent under the extra therefore comes back as
            // the artwork URI, not as the extra.
            castMetadata.images.firstOrNull()?.let { image ->
                metadataBuilder.setArtworkUri(image.url)
            }
        }
        // The content id is used only when there is no custom data at all. Custom data without the
        // key gives optString's empty string as the id.
        return MediaItem.Builder()
            .setMediaId(mediaInfo.customData?.optString(MEDIA_ID) ?: mediaInfo.contentId)
            .setUri(mediaInfo.contentId)
            .setMimeType(mediaInfo.contentType)
            .setMediaMetadata(metadataBuilder.build())
            .build()
    }

    /**
     * Both directions share these keys, so changing one breaks the round trip.
     */
    private companion object {
        const val BACKGROUND_IMAGE_URI = "background_image_uri"
        const val MEDIA_ID = "mediaId"
    }
}
