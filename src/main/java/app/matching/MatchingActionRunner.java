package app.matching;

import com.jalromex.sleepstories.ui.playback.playernew.PlayerActivity;

import kotlin.Unit;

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
                ((fp.a_2) this.target).invoke();
                return Unit.INSTANCE;
            case 1:
                ((n0.k2_2) this.target).b();
                return Unit.INSTANCE;
            case 2:
                p3.d_2 offsetMapper = (p3.d_2) this.target;
                f1.p4_2 state = offsetMapper.c;
                // Returns null when the state equals this constant or a2.i_2.e accepts it. Only
                // otherwise is the value mapped through offsetMapper.a.
                if (((a2.i_2) state.getValue()).a != 9205357640488583168L) {
                    long j = ((a2.i_2) state.getValue()).a;
                    if (!a2.i_2.e(j)) {
                        return offsetMapper.a.b(((a2.i_2) state.getValue()).a);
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
