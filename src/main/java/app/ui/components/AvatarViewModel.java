/*
 * Keeps avatar UI state in a MutableStateFlow seeded with an AvatarFlowBlock built from null. It
 * exposes that flow through stateIn on viewModelScope as avatarJob, so the shared flow is
 * cancelled together with the ViewModel.
 */
package app.ui.components;

import com.jalromex.sleepstories.data.account.AvatarRepository;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlowKt;

public final class AvatarViewModel extends androidx.lifecycle.u0_2 {
    public final AvatarRepository avatarRepository;
    public final kotlinx.coroutines.flow.MutableStateFlow avatarState;
    public final kotlinx.coroutines.flow.StateFlow avatarJob;

    public AvatarViewModel(AvatarRepository avatarRepository) {
        this.avatarRepository = avatarRepository;
        this.avatarState = StateFlowKt.MutableStateFlow(new AvatarFlowBlock(null));
        this.avatarJob = FlowKt.stateIn(this.avatarState, ViewModelKt.getViewModelScope(this), hs.q0_2.a_2.b, new AvatarFlowBlock(null));
    }
}
