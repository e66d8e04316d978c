// Adapter: f7.m0_2 stands for androidx.media3.exoplayer.source.ProgressiveMediaSource (media3).
// `m0_2(...)` is its constructor (private in the library), reached through its Factory with the
// same parts: the item, the data source factory, the extractor, the DRM session manager, the load
// error policy and the continue-loading check interval.
package f7

import androidx.media3.common.MediaItem
import androidx.media3.datasource.DataSource
import androidx.media3.exoplayer.drm.DrmSessionManager
import androidx.media3.exoplayer.source.ProgressiveMediaExtractor
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy

typealias m0_2 = ProgressiveMediaSource

fun m0_2(
    mediaItem: MediaItem,
    dataSourceFactory: DataSource.Factory,
    progressiveMediaExtractor: ProgressiveMediaExtractor,
    drmSessionManager: DrmSessionManager,
    loadErrorHandlingPolicy: LoadErrorHandlingPolicy,
    continueLoadingCheckIntervalBytes: Int,
): ProgressiveMediaSource =
    ProgressiveMediaSource.Factory(dataSourceFactory, ProgressiveMediaExtractor.Factory { progressiveMediaExtractor })
        .setDrmSessionManagerProvider { drmSessionManager }
        .setLoadErrorHandlingPolicy(loadErrorHandlingPolicy)
        .setContinueLoadingCheckIntervalBytes(continueLoadingCheckIntervalBytes)
        .createMediaSource(mediaItem)
