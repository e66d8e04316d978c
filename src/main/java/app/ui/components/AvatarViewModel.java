package app.ui.components;

import com.jalromex.sleepstories.data.account.AvatarRepository;

public final class AvatarViewModel extends androidx.lifecycle.u0_2 {
    public final AvatarRepository avatarRepository;
    public final kotlinx.coroutines.flow.MutableStateFlow avatarState;
    public final kotlinx.coroutines.flow.StateFlow avatarJob;

    public AvatarViewModel(AvatarRepository avatarRepository) {
        this.avatarRepository = avatarRepository;
        this.avatarState = hs.w0_2.a(new AvatarFlowBlock(null));
        // avatarState must be assigned first: this line reads it, and before that assignment the
        // field is still null.
        this.avatarJob = com.google.android.gms.internal.cast.p1_2.m(this.avatarState, androidx.lifecycle.v0_2.a(this), hs.q0_2.a_2.b, new AvatarFlowBlock(null));
    }
}
