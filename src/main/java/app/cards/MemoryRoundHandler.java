/*
 * Compose content lambda: each call receives the Composer and the changed-flags int. It either
 * draws the memory screen from the activity's view model or skips the whole group. The only
 * constructor fixes kind at 0, so the switch never takes another branch.
 */
package app.cards;

import app.ui.actions2.MemoryScreenKtKt;

import com.zaltevio.interactives.memory.MemoryActivity;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

/**
 * Draws the memory screen for a MemoryActivity (kind 0).
 */
public final class MemoryRoundHandler implements Function2 {
    public final int kind;
    public final Object target;

    public MemoryRoundHandler(MemoryActivity target) {
        this.kind = 0;
        this.target = target;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        int i = 0;
        int i2 = 1;
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) o;
                i = ((Integer) o2).intValue();
                i2 = MemoryActivity.$stable;
                // Drawing happens unless the low two flag bits equal 2; the lowest bit is passed
                // along as well. When shouldExecute returns false, skipToGroupEnd moves past the
                // group without redrawing it.
                if (composer.shouldExecute((i & 3) != 2, i & 1)) {
                    MemoryScreenKtKt.drawScreen(((MemoryActivity) this.target).getViewModel(), composer, 0);
                    break;
                }
                composer.skipToGroupEnd();
                break;
        }
        return Unit.INSTANCE;
    }
}
