/*
 * Holds the arguments of ColoringComposables.drawColoringGrid. When invoked with a Composer, it
 * calls that method again with them plus a changed mask derived from the stored $changed.
 * MutableState fields are shared with the grid, so a re-run reads their current contents, while
 * the lists, callbacks, title and flags are those captured at construction. The int passed to
 * invoke is checked but not used.
 */
package coloring;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.jalromex.sleepstories.domain.Metrics;

import model.ColoringPageModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function5;

public final class StoryBottomSheetContent implements Function2 {
    /**
     * Owner whose drawColoringGrid is called; never passed as an argument.
     */
    public final ColoringComposables this$0;
    public final e0.w_2 $scope;
    public final List $items;
    public final ColoringComposables.TileLayer $layer;
    public final Function2 $onGesture;
    public final MutableState $selectionState;
    public final Function3 $onTransform;
    public final Function1 $onChange;
    public final Metrics $style;
    public final List $colors;
    public final ColoringComposables.TileLayer $overlayLayer;
    public final MutableState $paletteState;
    public final Function1 $onProgress;
    public final boolean $enabled;
    public final MutableState $actions;
    public final MutableState $dialogState;
    public final Function0 $onDismiss;
    public final ColoringComposables.PaletteSize $paletteSize;
    public final Function0 $onTap;
    public final String $title;
    public final ColoringComposables.HeaderStyle $headerStyle;
    public final Function5 $sheetAction;
    public final ColoringPageModel $pageModel;
    /**
     * Changed mask supplied by whoever built this object; it is only read to form the mask for the
     * next call.
     */
    public final int $changed;

    /**
     * Parameters keep drawColoringGrid's argument order. Four MutableState, two TileLayer, two
     * List, two Function1 and two Function0 parameters share types, so a swap among them compiles
     * without warning.
     */
    public StoryBottomSheetContent(ColoringComposables coloringComposables, e0.w_2 scope, List list, ColoringComposables.TileLayer tileLayer, Function2 function2, MutableState mutableState, Function3 function3, Function1 function1, Metrics metrics, List list2, ColoringComposables.TileLayer tileLayer2, MutableState mutableState2, Function1 function12, boolean z, MutableState mutableState3, MutableState mutableState4, Function0 function0, ColoringComposables.PaletteSize paletteSize, Function0 function02, String str, ColoringComposables.HeaderStyle headerStyle, Function5 function5, ColoringPageModel coloringPageModel, int i) {
        this.this$0 = coloringComposables;
        this.$scope = scope;
        this.$items = list;
        this.$layer = tileLayer;
        this.$onGesture = function2;
        this.$selectionState = mutableState;
        this.$onTransform = function3;
        this.$onChange = function1;
        this.$style = metrics;
        this.$colors = list2;
        this.$overlayLayer = tileLayer2;
        this.$paletteState = mutableState2;
        this.$onProgress = function12;
        this.$enabled = z;
        this.$actions = mutableState3;
        this.$dialogState = mutableState4;
        this.$onDismiss = function0;
        this.$paletteSize = paletteSize;
        this.$onTap = function02;
        this.$title = str;
        this.$headerStyle = headerStyle;
        this.$sheetAction = function5;
        this.$pageModel = coloringPageModel;
        this.$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The cast and getClass on the second argument throw if it is null or not an Integer; the
        // number itself is discarded.
        Composer $composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // ORing with 1 sets the lowest bit before the mask goes through updateChangedFlags: a
        // stored $changed of 6 becomes 7, and 7 stays 7.
        this.this$0.drawColoringGrid(this.$scope, this.$items, this.$layer, this.$onGesture, this.$selectionState, this.$onTransform, this.$onChange, this.$style, this.$colors, this.$overlayLayer, this.$paletteState, this.$onProgress, this.$enabled, this.$actions, this.$dialogState, this.$onDismiss, this.$paletteSize, this.$onTap, this.$title, this.$headerStyle, this.$sheetAction, this.$pageModel, $composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
        return Unit.INSTANCE;
    }
}
