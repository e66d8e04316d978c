/*
 * Reads a pager's velocity along its layout axis and decides from its sign and the layout
 * direction whether to snap; the singleton also serves as a Loadable.
 */
package snap.fling;

import gestures.Orientation;

import com.google.android.gms.internal.measurement.oc_2;

import androidx.compose.foundation.pager.PagerState;

import java.util.List;

import measurement.EmptyLists;
import app.util3.Loadable;

public final class SnapDirection implements Loadable {
    public static final SnapDirection INSTANCE = new SnapDirection();

    public static final float getSnapVelocity(PagerState pagerState) {
        if (pagerState.getLayoutInfo().getOrientation() == Orientation.Horizontal) {
            // The velocity long packs two float bit patterns: the high 32 bits for horizontal, the
            // low 32 for vertical.
            return Float.intBitsToFloat((int) (pagerState.getVelocity() >> 32));
        }
        return Float.intBitsToFloat((int) (pagerState.getVelocity() & 4294967295L));
    }

    public static final boolean shouldSnap(PagerState pagerState, float value) {
        boolean reverseLayout = pagerState.getLayoutInfo().isReverseLayout();
        // Returns false when the tested value is positive in a normal layout or not positive in a
        // reverse layout, e.g. velocity 3 with no reverse layout gives false; when isReversed
        // holds, -value is tested instead of the velocity.
        if (((pagerState.isReversed() ? -value : getSnapVelocity(pagerState)) > 0.0f ? (char) 1 : (char) 0) != 0 ? !reverseLayout : reverseLayout) {
            return false;
        }
        return true;
    }

    @Override
    public Object load() {
        List list = EmptyLists.items;
        return Integer.valueOf((int) oc_2.b.get().B0());
    }
}
