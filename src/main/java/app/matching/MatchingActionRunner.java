/*
 * Puts two no-argument actions behind one class and picks between them by the kind stored at
 * construction. The target must be a Function0 for kind 0 and a PlayerActivity otherwise, or the
 * cast in invoke throws.
 */
package app.matching;

import com.jalromex.sleepstories.ui.playback.playernew.PlayerActivity;

import kotlin.Unit;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.geometry.Offset;
import kotlin.jvm.functions.Function0;

public final class MatchingActionRunner implements Function0 {
    public final int kind;
    public final Object target;

    public MatchingActionRunner(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        // Kind 0 forwards the call, any other kind finishes the player activity.
        switch (this.kind) {
            case 0:
                ((kotlin.jvm.functions.Function0) this.target).invoke();
                // The wrapped function's own result is thrown away and Unit is returned.
                return Unit.INSTANCE;
            default:
                PlayerActivity playerActivity = (PlayerActivity) this.target;
                playerActivity.finish();
                return Unit.INSTANCE;
        }
    }
}
