/*
 * Renders one of two composables depending on kind, with host cast to the type that branch
 * expects: a Function0 click callback for kind 0, and a PuzzleActivity otherwise. Both branches
 * first ask the composer whether to run, and call skipToGroupEnd when they may skip. Each branch
 * caches its callbacks in remembered slots and rebuilds a handler only when its input changes or
 * no value is stored yet, so recompositions reuse the same handler objects.
 */
package app.ui.intro;

import com.jalromex.sleepstories.ui.PuzzleActivity;

import androidx.compose.foundation.layout.RowKt;
import androidx.compose.ui.layout.MeasurePolicy;
import layout.h3_2;
import layout.q2_2;

import f1.i5_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KFunction;

import puzzle.PuzzleLayoutKt;
import puzzle.PuzzleViewModel;
import puzzle.PuzzleSwipeTracker;

import kotlin.jvm.functions.Function0;

import z0.g0_2;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.ui.ComposedModifierKt;

/**
 * Composable content: kind 0 lays out a single button, any other kind the puzzle screen of an activity.
 */
public final class PuzzleScreenContent implements Function2 {
    public final int kind;
    public final Object host;

    public PuzzleScreenContent(int kind, Object host) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public Object invoke(Object rawComposer, Object rawChanged) {
        // The composer's empty sentinel marks a slot with no remembered value yet; each remember
        // check compares against it.
        Object empty = Composer.Companion.getEmpty();
        switch (kind) {
            case 0: {
                Function0 onClick = (Function0) host;
                Composer composer = (Composer) rawComposer;
                int changed = (Integer) rawChanged;
                // A changed value whose low two bits are 2 passes false, which lets the composer
                // skip this group. For example, changed 2 or 6 may skip, while 0, 1 or 3 always
                // run the body.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    Modifier modifier = h3_2.d(q2_2.f(Modifier.Companion, 8), 1.0F);
                    MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(e0.c_2.b, u1.d_2.a_2.j, composer, 6);
                    int compositeKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                    Modifier materialized = ComposedModifierKt.materializeModifier(composer, modifier);
                    Function0 nodeFactory = u2.g_2.a_2.b_4;
                    // When this is null, ComposablesKt.invalidApplier() is called; if that returns, throw null raises
                    // NullPointerException, so nothing below runs.
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                        throw null;
                    }
                    // startReusableNode is paired with the endNode below; a node is created only
                    // while inserting, and otherwise the existing node is reused.
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    i5_2.c(composer, u2.g_2.a_2.f_4, measurePolicy);
                    i5_2.c(composer, u2.g_2.a_2.e_4, localMap);
                    i5_2.a(composer, compositeKeyHash, u2.g_2.a_2.g);
                    i5_2.b(composer, u2.g_2.a_2.h);
                    i5_2.c(composer, u2.g_2.a_2.d_4, materialized);
                    // A new ContentAction is stored only when onClick changed or the slot is still
                    // empty, so the button keeps the same handler otherwise.
                    boolean clickChanged = composer.changed(onClick);
                    Object clickHandler = composer.rememberedValue();
                    if (clickChanged || clickHandler == empty) {
                        clickHandler = new ContentAction(onClick);
                        composer.updateRememberedValue(clickHandler);
                    }
                    // SPLASH_CONTENT supplies the content shown inside this call; the two trailing
                    // ints are passed as fixed values.
                    g0_2.b((Function0) clickHandler, null, PuzzleComposables.SPLASH_CONTENT, composer, 805306368, 510);
                    composer.endNode();
                } else {
                    // Skipping leaves the previously emitted row and its handler in place.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                PuzzleActivity activity = (PuzzleActivity) host;
                Composer composer = (Composer) rawComposer;
                int changed = (Integer) rawChanged;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Each getViewModel call is made separately. The cutout list and the three
                    // booleans are read as current values at this composition, and a null boolean
                    // value would throw NullPointerException when unboxed.
                    PuzzleViewModel viewModel = activity.getViewModel();
                    List cutouts = (List) activity.getViewModel().getCutoutsState().getValue();
                    PuzzleViewModel touchTarget = activity.getViewModel();
                    // changedInstance compares the view model instance, so a new PuzzleViewModel
                    // rebuilds the touch handler, while the same one reuses the stored
                    // PuzzleSwipeTracker.
                    boolean touchChanged = composer.changedInstance(touchTarget);
                    Object touchHandler = composer.rememberedValue();
                    if (touchChanged || touchHandler == empty) {
                        // PuzzleSwipeTracker takes a MotionEvent and a PuzzleCutout and returns
                        // whether the touch was used.
                        Function2 reference = new PuzzleSwipeTracker(touchTarget);
                        composer.updateRememberedValue(reference);
                        touchHandler = reference;
                    }
                    // The stored handler must implement Function2, or the cast throws.
                    Function2 onTouchEvent = (Function2) touchHandler;
                    // getWrongDropState and getTutorialVisibleState are passed as MutableState
                    // objects, not their values, unlike the three booleans read beside them.
                    MutableState selectedCutout = activity.getViewModel().getWrongDropState();
                    boolean isSolved = (Boolean) activity.getViewModel().getWinVisibleState().getValue();
                    MutableState boardSize = activity.getViewModel().getTutorialVisibleState();
                    boolean showCelebration = (Boolean) activity.getViewModel().getLoadingState().getValue();
                    boolean showHint = (Boolean) activity.getViewModel().getHintsShownState().getValue();
                    PuzzleViewModel backTarget = activity.getViewModel();
                    boolean backChanged = composer.changedInstance(backTarget);
                    // The three remembered values are read in a fixed order: touch, back, then
                    // celebration. Slots are matched by position, so reordering them or making one
                    // conditional would hand a handler the wrong stored value.
                    Object backHandler = composer.rememberedValue();
                    if (backChanged || backHandler == empty) {
                        // Hands on to PuzzleViewModel.onBackClicked.
                        Function0 reference = () -> {
                            backTarget.onBackClicked();
                            return Unit.INSTANCE;
                        };
                        composer.updateRememberedValue(reference);
                        backHandler = reference;
                    }
                    Function0 onBackClicked = (Function0) backHandler;
                    PuzzleViewModel celebrationTarget = activity.getViewModel();
                    boolean celebrationChanged = composer.changedInstance(celebrationTarget);
                    Object celebrationHandler = composer.rememberedValue();
                    if (celebrationChanged || celebrationHandler == empty) {
                        // The celebration lambda calls onCelebrationFinished on the view model
                        // captured when it was stored.
                        celebrationHandler = (Function0) () -> {
                            celebrationTarget.onCelebrationFinished();
                            return Unit.INSTANCE;
                        };
                        composer.updateRememberedValue(celebrationHandler);
                    }
                    // All ten inputs gathered above are passed in one call, with 0 as the final
                    // argument.
                    PuzzleLayoutKt.PuzzleLayout(viewModel, cutouts, onTouchEvent, selectedCutout, isSolved, boardSize,
                            showCelebration, showHint, onBackClicked, (Function0) celebrationHandler,
                            composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
