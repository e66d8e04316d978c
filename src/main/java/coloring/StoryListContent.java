/*
 * Captures the arguments of ColoringScreen.drawBoard and calls drawBoard again with them when
 * invoked with a Composer. The mask is formed from the stored $changed with its lowest bit set.
 * MutableState fields are shared, so a re-run sees their latest contents, while $progress, the
 * flags, the title and the callbacks keep their constructor values.
 */
package coloring;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.jalromex.sleepstories.domain.Metrics;

import app.coloring.ColoringViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function5;

public final class StoryListContent implements Function2 {
    /**
     * Receiver of drawBoard; it is not forwarded.
     */
    public final ColoringScreen this$0;
    public final e0.w_2 $scope;
    public final List $items;
    public final ColoringScreen.ScaledLayer $layer;
    public final Function2 $onGesture;
    public final MutableState $selectionState;
    public final Function3 $onTransform;
    public final Function1 $onChange;
    public final Metrics $style;
    public final List $colors;
    public final ColoringScreen.ScaledLayer $overlayLayer;
    public final MutableState $paletteState;
    public final Function1 $onProgress;
    public final boolean $enabled;
    public final MutableState $actions;
    public final boolean $showPalette;
    public final Function0 $onDismiss;
    public final ColorPaletteSize $values;
    public final Function0 $onTap;
    public final String $title;
    public final ColoringScreen.TitleStyle $titleStyle;
    public final Function5 $sheetAction;
    /**
     * $progress and $viewModel are the last two values passed before the composer.
     */
    public final float $progress;
    public final ColoringViewModel $viewModel;
    /**
     * Changed mask from the constructor, read only when building the mask for the next call.
     */
    public final int $changed;

    /**
     * Three MutableState, two Function1, two Function0, two boolean, two ScaledLayer and two List
     * parameters share types. Their order must match drawBoard's, or values land in the wrong slot
     * with no compile error.
     */
    public StoryListContent(ColoringScreen coloringScreen, e0.w_2 scope, List list, ColoringScreen.ScaledLayer scaledLayer, Function2 function2, MutableState mutableState, Function3 function3, Function1 function1, Metrics metrics, List list2, ColoringScreen.ScaledLayer scaledLayer2, MutableState mutableState2, Function1 function12, boolean z, MutableState mutableState3, boolean z2, Function0 function0, ColorPaletteSize colorPaletteSize, Function0 function02, String str, ColoringScreen.TitleStyle titleStyle, Function5 function5, float f, ColoringViewModel coloringViewModel, int i) {
        this.this$0 = coloringScreen;
        this.$scope = scope;
        this.$items = list;
        this.$layer = scaledLayer;
        this.$onGesture = function2;
        this.$selectionState = mutableState;
        this.$onTransform = function3;
        this.$onChange = function1;
        this.$style = metrics;
        this.$colors = list2;
        this.$overlayLayer = scaledLayer2;
        this.$paletteState = mutableState2;
        this.$onProgress = function12;
        this.$enabled = z;
        this.$actions = mutableState3;
        this.$showPalette = z2;
        this.$onDismiss = function0;
        this.$values = colorPaletteSize;
        this.$onTap = function02;
        this.$title = str;
        this.$titleStyle = titleStyle;
        this.$sheetAction = function5;
        this.$progress = f;
        this.$viewModel = coloringViewModel;
        this.$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // getClass makes the call throw when the second argument is null; its value is not used.
        Composer $composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Example: a stored $changed of 8 is sent to updateChangedFlags as 9; a stored 9 stays 9.
        this.this$0.drawBoard(this.$scope, this.$items, this.$layer, this.$onGesture, this.$selectionState, this.$onTransform, this.$onChange, this.$style, this.$colors, this.$overlayLayer, this.$paletteState, this.$onProgress, this.$enabled, this.$actions, this.$showPalette, this.$onDismiss, this.$values, this.$onTap, this.$title, this.$titleStyle, this.$sheetAction, this.$progress, this.$viewModel, $composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
        return Unit.INSTANCE;
    }
}
