/*
 * Lazy builder for ServiceLocator's playback listeners. invoke wraps four song listeners in one
 * composite: three around the shared SDK trackers and one around the Kinesis logger.
 */
package app.analytics;

import analytics.KinesisEventLogger;
import analytics.song.BundleSongListener;
import analytics.song.CompositeSongListener;
import analytics.song.DebugSongListener;
import analytics.song.FullBundleSongListener;
import analytics.song.PlaybackBundleSongListener;
import analytics.song.SongListener;
import util.Lists;

import kotlin.jvm.functions.Function0;

public final class SettingsDataProviderFactory implements Function0 {
    public final KinesisEventLogger profileProvider;
    public final ServiceLocator serviceLocator;

    public SettingsDataProviderFactory(ServiceLocator serviceLocator, KinesisEventLogger kinesisEventLogger) {
        this.serviceLocator = serviceLocator;
        this.profileProvider = kinesisEventLogger;
    }

    @Override
    public final Object invoke() {
        // The locator's trackers are read when invoke runs, not when this factory is built, so
        // they must be set by then; ServiceLocator assigns them before creating its lazies.
        return new CompositeSongListener(Lists.listOf(new SongListener[]{new PlaybackBundleSongListener(this.serviceLocator.apiClient), new BundleSongListener(this.serviceLocator.storage), new DebugSongListener(this.serviceLocator.cache), new FullBundleSongListener(this.profileProvider)}));
    }
}
