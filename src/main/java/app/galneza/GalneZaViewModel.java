/*
 * View model for the exit survey. It starts loading as soon as it is created and holds the
 * screen's form state. The constructor sets up a read-only state flow that starts at
 * Resource.Initial and a shared flow for one-off events. It also creates Compose states for the
 * comment error flag, the submitted comment and an error message, then launches
 * LoadSurveyCoroutine. Callers set the comment field before submitFeedback, which either raises
 * the error flag or copies the comment into commentInput.
 */
package app.galneza;

import app.analytics.ServiceLocator;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.channels.BufferOverflow;

import kotlinx.coroutines.flow.FlowKt;
import com.jalromex.sleepstories.analytics.Tag;
import com.jalromex.sleepstories.data.account.OriginAnalyticsParams;
import com.jalromex.sleepstories.data.galneza.GalneZaRepository;

import androidx.compose.runtime.MutableState;
import state.StateFactory;

import coroutines.CoroutineLauncher;

import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.StateFlow;
import flow.SharedFlows;
import flow.StateFlows;

import ui.components.Resource;

public final class GalneZaViewModel extends ViewModel {

    public final GalneZaRepository repository;
    public final ServiceLocator tracker;
    public final SavedStateHandle savedState;

    /**
     * Values are written only through this mutable flow. Observers get uiStateFlow, its read-only
     * view.
     */
    public final MutableStateFlow uiState;
    public final StateFlow uiStateFlow;

    public final MutableSharedFlow events;
    public final SharedFlow eventFlow;

    public final MutableState showCommentError;
    public final MutableState commentInput;
    public final MutableState errorMessage;

    /**
     * Plain field, not Compose state. Writing it does not recompose anything until submitFeedback
     * copies it into commentInput.
     */
    public String comment;


    public GalneZaViewModel(GalneZaRepository galneZaRepository, ServiceLocator serviceLocator, SavedStateHandle savedStateHandle) {
        this.repository = galneZaRepository;
        this.tracker = serviceLocator;
        this.savedState = savedStateHandle;
        this.uiState = StateFlows.create(new Resource.Initial<>(null, null, null));
        this.uiStateFlow = FlowKt.asStateFlow(uiState);
        // Events go into a buffered shared flow that drops the oldest entry when full, so emitting
        // never has to wait.
        this.events = SharedFlows.create(1, 1, BufferOverflow.DROP_OLDEST);
        this.eventFlow = kotlinx.coroutines.flow.FlowKt.asSharedFlow(events);
        this.showCommentError = StateFactory.mutableStateOf(Boolean.FALSE);
        this.commentInput = StateFactory.mutableStateOf("");
        this.errorMessage = StateFactory.mutableStateOf(null);
        // Launching in the view model scope ties the load to this view model: it starts now and is
        // cancelled when the scope is cleared.
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, null, new LoadSurveyCoroutine(this, null), 3);
    }

    /**
     * The result always carries Tag.EXIT_SURVEY. It is either the params saved under
     * extra_analytic_params with their tag set, or, when none are saved, new params whose only set
     * field is the tag.
     */
    public final OriginAnalyticsParams loadAnalyticsParams() {
        OriginAnalyticsParams originAnalyticsParams = (OriginAnalyticsParams) this.savedState.get("extra_analytic_params");
        if (originAnalyticsParams != null) {
            originAnalyticsParams.setTag(Tag.EXIT_SURVEY);
        }
        if (originAnalyticsParams == null) {
            return new OriginAnalyticsParams(null, null, null, null, Tag.EXIT_SURVEY);
        }
        return originAnalyticsParams;
    }

    public final void submitFeedback() {
        String input = this.comment;
        // A null or empty comment only raises the error flag. For example, "" leaves commentInput
        // as it was, while "great" sets commentInput to "great".
        if (input == null || input.length() == 0) {
            this.showCommentError.setValue(Boolean.TRUE);
            return;
        }
        String value = this.comment;
        if (value != null) {
            this.commentInput.setValue(value);
        }
    }
}
