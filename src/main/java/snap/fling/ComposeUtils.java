/*
 * Gathers static helpers and a shared singleton that serves both as a task result transformer and
 * as a Loadable. renderSlot runs a Compose restart group that renders the slot only when its
 * inputs may have changed, and registers a restart callback. axisOffset picks one half of a packed
 * size by orientation, and the property helpers read a bounded number from Java system properties.
 */
package snap.fling;

import gestures.Orientation;

import com.google.android.gms.internal.measurement.oc_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;
import runtime.WakeLockManager;

import java.util.List;

import system.CacheErrorConsumer;

import cache.CacheErrorCallback;
import cache.CacheReadyConsumer;

import measurement.EmptyLists;
import app.util3.Loadable;

import slots.SlotHolder;

import androidx.compose.runtime.internal.ComposableLambda;

public final class ComposeUtils implements tasks.ResultTransformer, Loadable {
    public static final ComposeUtils INSTANCE = new ComposeUtils();

    public static final void renderSlot(SlotHolder slotHolder, ComposableLambda composableLambda, Composer composer, int changed) {
        Composer startRestartGroup = composer.startRestartGroup(2080741862);
        int dirty = changed;
        // When the caller left these bits zero, the composer is asked: 4 records slotHolder as
        // changed, 2 as unchanged; 32 and 16 do the same for the lambda below.
        if ((changed & 6) == 0) {
            dirty |= startRestartGroup.changed(slotHolder) ? 4 : 2;
        }
        if ((changed & 48) == 0) {
            dirty |= startRestartGroup.changed(composableLambda) ? 32 : 16;
        }
        // Work is skipped only when dirty & 19 equals 18, meaning both inputs were seen as
        // unchanged and bit 1 is clear; e.g. dirty 18 skips, dirty 20 renders.
        if (startRestartGroup.shouldExecute((dirty & 19) != 18, dirty & 1)) {
            CacheReadyConsumer.render(slotHolder, composableLambda, startRestartGroup, dirty & 126);
        } else {
            startRestartGroup.skipToGroupEnd();
        }
        WakeLockManager endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            // the restart block gets the flags as they were passed in
            endRestartGroup.block = new CacheErrorCallback(slotHolder, composableLambda, changed);
        }
    }

    public static final int axisOffset(paging.PackedSize packedSize, Orientation orientation) {
        // The packed long holds two 32-bit values, the low half for Vertical and the high half
        // otherwise; e.g. 0x0000000A00000014 gives 20 vertically and 10 horizontally.
        return (int) (orientation == Orientation.Vertical ? packedSize.packedSize() & 4294967295L : packedSize.packedSize() >> 32);
    }

    public static final long getSystemLongProperty(String name, long defaultValue, long minValue, long maxValue) {
        String value;
        // reading the field makes sure CacheErrorConsumer is initialised first
        int count = CacheErrorConsumer.count;
        // A denied property read is treated like an unset property.
        try {
            value = System.getProperty(name);
        } catch (SecurityException e) {
            value = null;
        }
        // The default is returned without a range check.
        if (value == null) {
            return defaultValue;
        }
        Long parsed = text.StringParsing.toLongOrNull(value);
        // A value that does not parse as a long throws rather than falling back to the default.
        if (parsed == null) {
            throw new IllegalStateException(("System property '" + name + "' has unrecognized value '" + value + "'").toString());
        }
        long longValue = parsed.longValue();
        // Both bounds are inclusive: with 1..2097150, 1 and 2097150 pass while 0 throws.
        if (minValue <= longValue && longValue <= maxValue) {
            return longValue;
        }
        throw new IllegalStateException(("System property '" + name + "' should be in range " + minValue + ".." + maxValue + ", but is '" + longValue + "'").toString());
    }

    public static int getSystemIntProperty$default(int defaultValue, int mask, String name) {
        // Bit 8 of mask raises the upper bound from 2097150 to Integer.MAX_VALUE; the lower bound
        // stays 1, and the long result is narrowed to int.
        return (int) getSystemLongProperty(name, defaultValue, 1L, (mask & 8) != 0 ? Integer.MAX_VALUE : 2097150);
    }

    @Override
    public tasks.Task then(Object result) {
        // The incoming result is only cast and dropped; each call yields a completed task holding
        // true.
        Void ignored = (Void) result;
        return tasks.Tasks.forResult(Boolean.TRUE);
    }

    @Override
    public Object load() {
        List list = EmptyLists.items;
        return oc_2.b.get().g();
    }
}
