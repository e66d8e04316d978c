/*
 * A composable content lambda that renders the matching screen for the activity's view model,
 * using the expanded flag captured at construction, or skips when Compose reports nothing to
 * redraw.
 */
package app.matching;

import com.zaltevio.interactives.matching.MatchingActivity;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class MatchingContent implements Function2 {
    public final MatchingActivity activity;
    public final boolean expanded;

    public MatchingContent(MatchingActivity matchingActivity, boolean z) {
        this.activity = matchingActivity;
        this.expanded = z;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer2 = (Composer) obj;
        int changed = (Integer) obj2;
        int i = MatchingActivity.$stable;
        // The low two bits of the changed flags decide this. For example, changed 2 passes false
        // and 0, which lets the composer skip to the group end, while changed 3 passes true and 1,
        // so MatchingScreen runs.
        if (!composer2.shouldExecute((changed & 3) != 2, changed & 1)) {
            composer2.skipToGroupEnd();
        } else {
            MatchingItemsScreenKt.MatchingScreen(this.activity.getViewModel(), this.expanded, composer2, 0);
        }
        return Unit.INSTANCE;
    }
}
