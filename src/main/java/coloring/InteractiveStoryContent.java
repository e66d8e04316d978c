/*
 * Captures every argument of ColoringScreen.drawScreen at construction. When invoked with a
 * Composer and a boxed int, it calls drawScreen again with those values in the same order. The
 * MutableState fields are shared references, so a re-run reads whatever those states hold at that
 * moment, while the booleans, the float, the lists and the callbacks stay as captured. The int
 * given to invoke is checked but never forwarded.
 */
package coloring;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.jalromex.sleepstories.domain.ColoringInteractive;
import com.jalromex.sleepstories.domain.Metrics;

import app.coloring.ColoringViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function5;

public final class InteractiveStoryContent implements Function2 {
    /**
     * Receiver whose drawScreen is called; it is not passed as an argument.
     */
    public final ColoringScreen this$0;
    public final ColoringInteractive $coloring;
    public final Function5 $sheetState;
    public final List $items;
    public final ColoringScreen.ScaledLayer $layer;
    public final Function2 $onGesture;
    public final MutableState $selectionState;
    public final Function3 $onTransform;
    public final Function1 $onChange;
    public final Metrics $metrics;
    public final List $colors;
    public final ColoringScreen.ScaledLayer $overlayLayer;
    public final MutableState $paletteState;
    public final MutableState $dialogState;
    public final Function0 $onBack;
    public final Function0 $onClear;
    public final Function0 $onDone;
    public final Function1 $onProgress;
    /**
     * Captured by value, so drawScreen only sees a different flag through a new instance of this
     * class.
     */
    public final boolean $enabled;
    public final MutableState $actionState;
    public final boolean $hasMore;
    public final MutableState $visibleState;
    public final boolean $showPalette;
    public final Function0 $onOpen;
    public final Function0 $onShare;
    public final Function5 $sheetAction;
    public final float $progress;
    public final ColoringViewModel $viewModel;

    // the trailing int is not stored; the restart call always passes 1
    public InteractiveStoryContent(ColoringScreen coloringScreen, ColoringInteractive coloringInteractive, Function5 function5, List list, ColoringScreen.ScaledLayer scaledLayer, Function2 function2, MutableState mutableState, Function3 function3, Function1 function1, Metrics metrics, List list2, ColoringScreen.ScaledLayer scaledLayer2, MutableState mutableState2, MutableState mutableState3, Function0 function0, Function0 function02, Function0 function03, Function1 function12, boolean z, MutableState mutableState4, boolean z2, MutableState mutableState5, boolean z3, Function0 function04, Function0 function05, Function5 function52, float f, ColoringViewModel coloringViewModel, int i) {
        // Assignments follow the parameter order. Five Function0 and five MutableState parameters
        // share raw types, so swapping two of them still compiles and silently misroutes a
        // callback or a state.
        this.this$0 = coloringScreen;
        this.$coloring = coloringInteractive;
        this.$sheetState = function5;
        this.$items = list;
        this.$layer = scaledLayer;
        this.$onGesture = function2;
        this.$selectionState = mutableState;
        this.$onTransform = function3;
        this.$onChange = function1;
        this.$metrics = metrics;
        this.$colors = list2;
        this.$overlayLayer = scaledLayer2;
        this.$paletteState = mutableState2;
        this.$dialogState = mutableState3;
        this.$onBack = function0;
        this.$onClear = function02;
        this.$onDone = function03;
        this.$onProgress = function12;
        this.$enabled = z;
        this.$actionState = mutableState4;
        this.$hasMore = z2;
        this.$visibleState = mutableState5;
        this.$showPalette = z3;
        this.$onOpen = function04;
        this.$onShare = function05;
        this.$sheetAction = function52;
        this.$progress = f;
        this.$viewModel = coloringViewModel;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The second argument is cast to Integer and touched with getClass, which throws if it is
        // null or not an Integer; its value is not used.
        Composer $composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Arguments follow the field order, then come the composer, a changed mask that depends on
        // no captured value, and two trailing zeros. A new drawScreen parameter needs a field, a
        // constructor argument and the same position here.
        this.this$0.drawScreen(this.$coloring, this.$sheetState, this.$items, this.$layer, this.$onGesture, this.$selectionState, this.$onTransform, this.$onChange, this.$metrics, this.$colors, this.$overlayLayer, this.$paletteState, this.$dialogState, this.$onBack, this.$onClear, this.$onDone, this.$onProgress, this.$enabled, this.$actionState, this.$hasMore, this.$visibleState, this.$showPalette, this.$onOpen, this.$onShare, this.$sheetAction, this.$progress, this.$viewModel, $composer, RecomposeScopeImplKt.updateChangedFlags(1), 0, 0);
        return Unit.INSTANCE;
    }
}
