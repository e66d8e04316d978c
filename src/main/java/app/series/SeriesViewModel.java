/*
 * Holds the series screen state in a MutableStateFlow and exposes it read-only as uiState, shared
 * in viewModelScope. resetState atomically replaces the current state with a copy of itself. The
 * three injected collaborators are only stored here.
 */
package app.series;

import androidx.lifecycle.u0_2;

import app.analytics.ServiceLocator;

import app.playback.PlaybackSelection;

import app.viewmodel.CoroutineScopeCloseable;

import kotlinx.coroutines.flow.FlowKt;
import com.jalromex.sleepstories.analytics.Action;
import com.jalromex.sleepstories.data.series.SeriesRepository;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.SharingStarted;
import flow.StateFlowFactory;
import androidx.lifecycle.ViewModelKt;

public final class SeriesViewModel extends u0_2 {
    public final PlaybackSelection tracker;
    public final ServiceLocator dispatcher;
    public final SeriesRepository seriesRepository;
    public final MutableStateFlow<SeriesUiState> state;
    public final StateFlow<SeriesUiState> uiState;
    public Action pendingAction;

    public SeriesViewModel(PlaybackSelection tracker, ServiceLocator dispatcher, SeriesRepository seriesRepository) {
        this.tracker = tracker;
        this.dispatcher = dispatcher;
        this.seriesRepository = seriesRepository;
        this.state = StateFlowFactory.create(new SeriesUiState());
        kotlinx.coroutines.CoroutineScope scope = ViewModelKt.getViewModelScope(this);
        SeriesUiState initialState = new SeriesUiState();
        SharingStarted sharingStrategy = SharingStarted.Companion.getLazily();
        // Under the Lazily strategy, sharing starts with the first subscriber and then stays
        // active for the scope's lifetime. Until then, uiState holds its own fresh SeriesUiState
        // rather than the value in state.
        this.uiState = FlowKt.stateIn(this.state, scope, sharingStrategy, initialState);
    }

    public final void resetState() {
        MutableStateFlow mutableStateFlow;
        Object value;
        // Reads and then compareAndSets in a loop, retrying whenever another update lands in
        // between, so a concurrent change is never overwritten by a copy made from stale state.
        do {
            mutableStateFlow = this.state;
            value = mutableStateFlow.getValue();
        } while (!mutableStateFlow.compareAndSet(value, SeriesUiState.copy((SeriesUiState) value, false, null, null, false, null, null, null, 15)));
    }
}
