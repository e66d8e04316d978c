/*
 * Keeps every non-Composer argument of renderMelvoRiaOverlay. These include the template and the
 * flags enabled, delayed, isTablet, showHints and forever. They also include shared MutableState
 * holders for state, count, selection, pressed offsets, position and result visibility, plus the
 * slot and result lists. Finally there are the callbacks for start, drag, result, close and
 * completion. The state holders are passed as objects, so a replayed call sees whatever the
 * overlay last wrote into them.
 */
package app.pelvitor;

import com.jalromex.sleepstories.domain.MelvoRiaInteractive;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import java.util.List;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;

/**
 * Replays MelvoRiaOverlayKt.renderMelvoRiaOverlay with every captured argument. Only the
 * Composer comes from the caller.
 */
public final class MelvoRiaLayoutLambda implements Function2<Composer, Integer, Unit> {
    public final MelvoRiaInteractive $template;
    public final boolean $enabled;
    public final MutableState $state;
    public final boolean $delayed;
    public final MutableState $currentCount$delegate;
    public final Function0 $prepareForStart;
    public final Function0 $onStart;
    public final Function0 $bypassTransition;
    public final Function0 $evaluateResults;
    public final boolean $isTablet;
    public final Function4 $itemContent;
    public final List $results;
    public final Function1 $onResult;
    /**
     * These holders are handed on as objects, so values written during one composition are still
     * there when the lambda replays.
     */
    public final MutableState $selection$delegate;
    public final MutableState $pressedOffsets$delegate;
    public final MutableState $position$delegate;
    public final List $slots;
    public final Function3 $onDragUpdate;
    public final Function0 $onDragStart;
    public final Function0 $onDragFinished;
    public final boolean $showHints;
    public final Function0 $onClose;
    public final Function0 $onComplete;
    public final MutableState $showResult$delegate;
    public final boolean $forever;
    /**
     * $$changed is handed on as an ordinary argument ahead of the Composer. It is separate from
     * the mask computed in invoke.
     */
    public final int $$changed;

    /**
     * Takes 27 parameters, and each of the first 26 is stored in the field for the same role.
     * currentCount, selection, pressedOffsets, position and showResult are stored under their
     * $delegate names.
     */
    public MelvoRiaLayoutLambda(MelvoRiaInteractive template, boolean enabled, MutableState state, boolean delayed, MutableState currentCount, Function0 prepareForStart, Function0 onStart, Function0 bypassTransition, Function0 evaluateResults, boolean isTablet, Function4 itemContent, List results, Function1 onResult, MutableState selection, MutableState pressedOffsets, MutableState position, List slots, Function3 onDragUpdate, Function0 onDragStart, Function0 onDragFinished, boolean showHints, Function0 onClose, Function0 onComplete, MutableState showResult, boolean forever, int changed, int defaults) {
        this.$template = template;
        this.$enabled = enabled;
        this.$state = state;
        this.$delayed = delayed;
        this.$currentCount$delegate = currentCount;
        this.$prepareForStart = prepareForStart;
        this.$onStart = onStart;
        this.$bypassTransition = bypassTransition;
        this.$evaluateResults = evaluateResults;
        this.$isTablet = isTablet;
        this.$itemContent = itemContent;
        this.$results = results;
        this.$onResult = onResult;
        this.$selection$delegate = selection;
        this.$pressedOffsets$delegate = pressedOffsets;
        this.$position$delegate = position;
        this.$slots = slots;
        this.$onDragUpdate = onDragUpdate;
        this.$onDragStart = onDragStart;
        this.$onDragFinished = onDragFinished;
        this.$showHints = showHints;
        this.$onClose = onClose;
        this.$onComplete = onComplete;
        this.$showResult$delegate = showResult;
        this.$forever = forever;
        this.$$changed = changed;
    }

    @Override
    public final Unit invoke(Composer composer, Integer num) {
        // The caller's Integer is unboxed and dropped. The mask passed on is
        // updateChangedFlags(1), independent of $$changed.
        num.intValue();
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        // Argument order must match renderMelvoRiaOverlay exactly. Many neighbours share a type
        // (Function0, MutableState, boolean, List), so a swap would compile and fail only at run
        // time.
        MelvoRiaOverlayKt.renderMelvoRiaOverlay(this.$template, this.$enabled, this.$state, this.$delayed, this.$currentCount$delegate, this.$prepareForStart, this.$onStart, this.$bypassTransition, this.$evaluateResults, this.$isTablet, this.$itemContent, this.$results, this.$onResult, this.$selection$delegate, this.$pressedOffsets$delegate, this.$position$delegate, this.$slots, this.$onDragUpdate, this.$onDragStart, this.$onDragFinished, this.$showHints, this.$onClose, this.$onComplete, this.$showResult$delegate, this.$forever, this.$$changed, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
