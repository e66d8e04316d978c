package app.matching;

import com.jalromex.sleepstories.ui.playback.playernew.PlayerActivity;

import kotlin.Unit;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.geometry.Offset;

public final class MatchingActionRunner implements fp.a_2 {
    public final int kind;
    public final Object target;

    public MatchingActionRunner(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 and 1 forward the call, kind 2 maps an offset, and any other kind finishes the
        // player activity.
        switch (this.kind) {
            case 0:
                ((kotlin.jvm.functions.Function0) this.target).invoke();
                return Unit.INSTANCE;
            case 1:
                ((n0.k2_2) this.target).b();
                return Unit.INSTANCE;
            case 2:
                p3.d_2 offsetMapper = (p3.d_2) this.target;
                MutableState state = offsetMapper.c;
                // Returns null when the state equals this constant or a2.i_2.e accepts it. Only
                // otherwise is the value mapped through offsetMapper.a.
                if (((Offset) state.getValue()).a != 9205357640488583168L) {
                    long j = ((Offset) state.getValue()).a;
                    if (!Offset.e(j)) {
                        return offsetMapper.a.b(((Offset) state.getValue()).a);
                    }
                }
                return null;
            default:
                PlayerActivity playerActivity = (PlayerActivity) this.target;
                playerActivity.finish();
                return Unit.INSTANCE;
        }
    }
}
