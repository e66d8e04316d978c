/*
 * Holds every argument of ColoringComposables.showColoringDialog. When invoked with a Composer, it
 * calls that method again with them in the same order. The MutableState fields are shared
 * references, so the dialog reads their current values on each call, while the callbacks, lists,
 * page model and booleans are fixed at construction. The int passed to invoke only has to be a
 * non-null Integer.
 */
package coloring;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.jalromex.sleepstories.domain.ColoringInteractive;
import com.jalromex.sleepstories.domain.Metrics;

import model.ColoringPageModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function5;

public final class StoryFooterContent implements Function2 {
    /**
     * Receiver for showColoringDialog; it is not passed as an argument.
     */
    public final ColoringComposables this$0;
    public final ColoringInteractive $coloring;
    public final Function5 $sheetState;
    public final List $items;
    public final ColoringComposables.TileLayer $layer;
    public final Function2 $onGesture;
    public final MutableState $selectionState;
    public final Function3 $onTransform;
    public final Function1 $onChange;
    public final Metrics $metrics;
    public final List $colors;
    public final ColoringComposables.TileLayer $overlayLayer;
    public final MutableState $paletteState;
    public final MutableState $dialogState;
    public final Function0 $onBack;
    public final Function0 $onClear;
    public final Function0 $onDone;
    public final Function1 $onProgress;
    public final boolean $enabled;
    public final MutableState $actionState;
    public final MutableState $visibleState;
    /**
     * Here $visibleState precedes $hasMore, matching the argument order of showColoringDialog
     * below. Two adjacent booleans can be swapped without any compile error.
     */
    public final boolean $hasMore;
    public final boolean $showPalette;
    public final Function0 $onOpen;
    public final Function0 $onShare;
    public final Function5 $sheetAction;
    public final ColoringPageModel $pageModel;

    // the trailing int is not stored; the restart call always passes 1
    public StoryFooterContent(ColoringComposables coloringComposables, ColoringInteractive coloringInteractive, Function5 function5, List list, ColoringComposables.TileLayer tileLayer, Function2 function2, MutableState mutableState, Function3 function3, Function1 function1, Metrics metrics, List list2, ColoringComposables.TileLayer tileLayer2, MutableState mutableState2, MutableState mutableState3, Function0 function0, Function0 function02, Function0 function03, Function1 function12, boolean z, MutableState mutableState4, MutableState mutableState5, boolean z2, boolean z3, Function0 function04, Function0 function05, Function5 function52, ColoringPageModel coloringPageModel, int i) {
        // Five Function0, five MutableState, two Function5, two TileLayer and two List parameters
        // share types. Keep each assignment matched to its parameter, or a callback or state ends
        // up in the wrong slot.
        this.this$0 = coloringComposables;
        this.$coloring = coloringInteractive;
        this.$sheetState = function5;
        this.$items = list;
        this.$layer = tileLayer;
        this.$onGesture = function2;
        this.$selectionState = mutableState;
        this.$onTransform = function3;
        this.$onChange = function1;
        this.$metrics = metrics;
        this.$colors = list2;
        this.$overlayLayer = tileLayer2;
        this.$paletteState = mutableState2;
        this.$dialogState = mutableState3;
        this.$onBack = function0;
        this.$onClear = function02;
        this.$onDone = function03;
        this.$onProgress = function12;
        this.$enabled = z;
        this.$actionState = mutableState4;
        this.$visibleState = mutableState5;
        this.$hasMore = z2;
        this.$showPalette = z3;
        this.$onOpen = function04;
        this.$onShare = function05;
        this.$sheetAction = function52;
        this.$pageModel = coloringPageModel;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The following cast-and-getClass step throws on a null or non-Integer second argument;
        // its value is otherwise unused.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Fields go out in declaration order, then the composer and a changed mask that depends on
        // no captured value. Adding a parameter to showColoringDialog means adding a field, a
        // constructor argument and the same position here.
        this.this$0.showColoringDialog(this.$coloring, this.$sheetState, this.$items, this.$layer, this.$onGesture, this.$selectionState, this.$onTransform, this.$onChange, this.$metrics, this.$colors, this.$overlayLayer, this.$paletteState, this.$dialogState, this.$onBack, this.$onClear, this.$onDone, this.$onProgress, this.$enabled, this.$actionState, this.$visibleState, this.$hasMore, this.$showPalette, this.$onOpen, this.$onShare, this.$sheetAction, this.$pageModel, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
