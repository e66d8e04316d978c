/*
 * Prepares a PlayerViewModel for a new story when invoked, and does nothing if mediaUrl is null.
 * It copies the captured identifiers, origin and analytics params onto the view model. It then
 * updates the UI state with a platform flag and calls cleanUp. Next it hands five collectors, each
 * built around the view model, to es.e_2.b with the view model's viewModelScope. The last step is
 * loadStory, and it always returns Unit.
 */
package app.player.ui;

import com.jalromex.sleepstories.data.account.OriginAnalyticsParams;
import com.jalromex.sleepstories.data.model.PlatformTypeEnum;

import app.player.CastStateCollector;
import app.player.PlayerBufferingCollector;
import app.player.PlayerEventsCollector;
import app.player.PlayerStateCollector;
import app.player.PlayerTracksCollector;
import app.player.PlayerViewModel;
import app.player.PlayerViewState;

import kotlin.Unit;
import androidx.lifecycle.ViewModelKt;
import kotlin.jvm.functions.Function0;
import timber.log.Timber;

public final class MediaPlayerLoader implements Function0 {
    public final String $mediaUrl;
    public final String $origin;
    public final String $storyTitle;
    public final OriginAnalyticsParams $analyticsParams;
    public final PlayerViewModel this$0;

    public MediaPlayerLoader(String mediaUrl, PlayerViewModel playerViewModel, String storyTitle, OriginAnalyticsParams originAnalyticsParams, String origin) {
        this.$mediaUrl = mediaUrl;
        this.this$0 = playerViewModel;
        this.$storyTitle = storyTitle;
        this.$analyticsParams = originAnalyticsParams;
        this.$origin = origin;
    }

    @Override
    public final Object invoke() {
        String mediaUrl = this.$mediaUrl;
        // A null mediaUrl skips every step below, including cleanUp, so the view model keeps its
        // previous fields and collectors untouched.
        if (mediaUrl != null) {
            PlayerViewModel playerViewModel = this.this$0;
            String storyTitle = this.$storyTitle;
            // The fields pair as written: rentalPlaylistId receives storyTitle and storyId
            // receives mediaUrl; keep this pairing if loadStory or the collectors are changed.
            playerViewModel.rentalPlaylistId = storyTitle;
            playerViewModel.storyId = mediaUrl;
            playerViewModel.contentSource = this.$origin;
            playerViewModel.analyticsParams = this.$analyticsParams;
            kotlinx.coroutines.flow.MutableStateFlow mutableStateFlow = playerViewModel.uiState;
            // Retry until the UI state is swapped atomically
            Object value;
            // Each retry re-reads the current value and rebuilds the copy from it, so an update
            // made between the read and the swap is carried into the next attempt.
            do {
                value = mutableStateFlow.getValue();
            } while (!mutableStateFlow.a(value, PlayerViewState.copy$default((PlayerViewState) value, null, playerViewModel.platformConfigDataSource.getType() == PlatformTypeEnum.AMAZON, false, null, null, false, false, false, false, 0.0f, 0L, null, null, null, false, false, false, false, false, false, false, false, false, false, false, null, null, false, false, null, false, false, -3, 3)));
            // cleanUp runs after the state update and before any collector is handed off for this
            // story.
            playerViewModel.cleanup.cleanUp();
            Timber.Forest log = Timber.Forest;
            log.tag("PlayerViewModelNew");
            log.d("loading media player");
            es.e_2.b(ViewModelKt.getViewModelScope(playerViewModel), null, null, new PlayerEventsCollector(playerViewModel, null), 3);
            es.e_2.b(ViewModelKt.getViewModelScope(playerViewModel), null, null, new PlayerStateCollector(playerViewModel, null), 3);
            es.e_2.b(ViewModelKt.getViewModelScope(playerViewModel), null, null, new PlayerTracksCollector(playerViewModel, null), 3);
            es.e_2.b(ViewModelKt.getViewModelScope(playerViewModel), null, null, new CastStateCollector(playerViewModel, null), 3);
            es.e_2.b(ViewModelKt.getViewModelScope(playerViewModel), null, null, new PlayerBufferingCollector(playerViewModel, null), 3);
            // loadStory comes last, after storyId, contentSource and analyticsParams have been
            // set.
            playerViewModel.loadStory();
        }
        return Unit.INSTANCE;
    }
}
