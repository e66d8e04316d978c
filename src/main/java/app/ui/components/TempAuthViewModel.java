package app.ui.components;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.analytics.ServiceLocator;

import com.jalromex.sleepstories.data.account.DialogStateDataSource;
import com.jalromex.sleepstories.data.account.TempAuthRepository;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlowKt;

public final class TempAuthViewModel extends ViewModel {
    public String lastMessage;
    public final TempAuthRepository authRepository;
    public final ServiceLocator sessionManager;
    public final DialogStateDataSource dialogStateSource;
    public final kotlinx.coroutines.flow.MutableStateFlow dialogState;
    public final kotlinx.coroutines.flow.StateFlow uiState;

    public TempAuthViewModel(TempAuthRepository authRepository, ServiceLocator sessionManager,
            DialogStateDataSource dialogStateSource) {
        this.authRepository = authRepository;
        this.sessionManager = sessionManager;
        this.dialogStateSource = dialogStateSource;
        // dialogState is the writable source. uiState is derived from it in the view-model scope,
        // and both start from TempAuthUiState().
        dialogState = StateFlowKt.MutableStateFlow(new TempAuthUiState());
        kotlinx.coroutines.CoroutineScope scope = ViewModelKt.getViewModelScope(this);
        TempAuthUiState initialState = new TempAuthUiState();
        uiState = FlowKt.stateIn(dialogState, scope, hs.q0_2.a_2.b, initialState);
    }

    /**
     * The loop rereads the value whenever stateFlow.compareAndSet returns false, so the copy is always built
     * from the latest state. Only the visibility comes from the argument.
     */
    public final void setDialogVisible(boolean visible) {
        kotlinx.coroutines.flow.MutableStateFlow stateFlow;
        Object current;
        TempAuthUiState state;
        // Retry until the state is swapped for a copy with the new visibility.
        do {
            stateFlow = dialogState;
            current = stateFlow.getValue();
            state = (TempAuthUiState) current;
        } while (!stateFlow.compareAndSet(current,
                state.copy(visible, state.getShowSuggestion(), state.getTitle(), state.isLoading(), state.getShowBackButton(), state.getShowContactSupport(), state.getShowTransferButton(), state.getSubTransferFailed(), state.getErrorMessage(), state.getNavigateToLogin(), state.getNavigateToContactUs(), state.getNavigateToSubTransferred())));
    }
}
