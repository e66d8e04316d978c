// Adapter: f7.i_2 stands for androidx.media3.exoplayer.source.ConcatenatingMediaSource (media3);
// `B(index, sources)` is addMediaSources(index, sources).
package f7

import androidx.media3.exoplayer.source.ConcatenatingMediaSource
import androidx.media3.exoplayer.source.MediaSource


fun ConcatenatingMediaSource.B(index: Int, mediaSources: Collection<MediaSource>) = addMediaSources(index, mediaSources)
