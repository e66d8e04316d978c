// Stand-in for androidx.media3.cast.MediaItemConverter (media3-cast, which the registry does not
// serve): converts between media3 MediaItems and Cast MediaQueueItems.
package androidx.media3.cast;

import androidx.media3.common.MediaItem;
import com.google.android.gms.cast.MediaQueueItem;

public interface MediaItemConverter {
    MediaQueueItem toMediaQueueItem(MediaItem mediaItem);

    MediaItem toMediaItem(MediaQueueItem mediaQueueItem);
}
