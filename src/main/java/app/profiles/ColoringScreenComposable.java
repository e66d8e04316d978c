/*
 * Implements two composable bodies as one Function2 that takes a Composer and changed flags. The
 * `variant` field picks the body. Variant 0 draws the profiles route for a ProfilesViewModel.
 * Variant 1 builds the coloring screen for a ColoringV2Activity: it observes the interactive event
 * as state, wraps each view-model callback in a handler cached in the composer's remembered slots,
 * and passes everything to the layer store's drawScreen in a single call. The remember blocks run
 * in the same fixed order on every pass, because the composer matches remembered values by their
 * position.
 */
package app.profiles;

import app.coloring.ColoringViewModel;
import app.navroutes.ProfilesViewModel;
import com.jalromex.sleepstories.domain.ColoringInteractive;
import com.jalromex.sleepstories.domain.Metrics;
import com.zaltevio.interactives.coloring.ColoringV2Activity;
import com.zaltevio.interactives.coloring.ColoringV2Activity.ViewportSizeChangeHandler;
import com.zaltevio.interactives.coloring.ColoringV2Activity.DelayedRetryAction;
import com.zaltevio.interactives.coloring.ColoringV2Activity.PanZoomGestureHandler;
import com.zaltevio.interactives.coloring.ColoringV2Activity.TapHitTestHandler;
import com.zaltevio.interactives.coloring.ColoringV2Activity.ZoomGestureHandler;
import com.zaltevio.interactives.coloring.ColoringV2Activity.PanGestureHandler;
import com.zaltevio.interactives.coloring.ColoringV2Activity.FinishColoringAction;
import com.zaltevio.interactives.coloring.ColoringV2Activity.SkipInteractiveAction;
import com.zaltevio.interactives.coloring.ColoringV2Activity.RefreshAction;
import com.zaltevio.interactives.coloring.ColoringV2Activity.ResultHandler;
import com.zaltevio.interactives.coloring.ColoringV2Activity.ErrorDismissAction;

import coloring.ColoringScreen;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * One instance can be passed wherever a composable content lambda of (Composer, Int) is expected.
 * What invoke draws depends only on which constructor built the instance.
 */
public final class ColoringScreenComposable implements Function2 {
    /**
     * 0 when built from a ProfilesViewModel and 1 when built from a ColoringV2Activity. Any value
     * other than 0 falls into the default branch, which is the coloring branch.
     */
    public final int variant;
    /**
     * invoke casts this back to ProfilesViewModel or ColoringV2Activity according to variant. Each
     * constructor sets both fields together, so the cast always matches.
     */
    public final Object target;

    public ColoringScreenComposable(ColoringV2Activity coloringV2Activity) {
        this.variant = 1;
        this.target = coloringV2Activity;
    }

    /**
     * The int argument is ignored, and variant is always 0 for this constructor.
     */
    public ColoringScreenComposable(ProfilesViewModel profilesViewModel, int i) {
        this.variant = 0;
        this.target = profilesViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        Object obj3 = this.target;
        switch (i) {
            case 0:
                // The changed flags in obj2 are only null-checked here: getClass throws on null,
                // and the value itself is never used.
                Composer composer = (Composer) obj;
                ((Number) obj2).getClass();
                // Passes the fixed flag value updateChangedFlags(1) rather than anything taken
                // from obj2, so the profiles route never receives the caller's flags.
                ProfilesScreenKt.ProfilesRoute((ProfilesViewModel) obj3, composer, RecomposeScopeImplKt.updateChangedFlags(1), 0);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                int i2 = ColoringV2Activity.$stable;
                ColoringV2Activity coloringV2Activity = (ColoringV2Activity) obj3;
                // When the low two bits of the flags are exactly 2 (for example 2 or 6), the first
                // argument is false and the composer may skip the body through skipToGroupEnd.
                // Other patterns, such as 0 or 3, make it run the body.
                if (composer2.shouldExecute((intValue & 3) != 2, 1 & intValue)) {
                    // The initial value is null, so coloringInteractive can be null until the
                    // LiveData has emitted. The viewport lambda below checks for that case.
                    State collectAsState = androidx.compose.runtime.livedata.LiveDataAdapterKt.observeAsState(coloringV2Activity.getViewModel().getInteractiveEvent(), null, composer2, 48);
                    coloring.ColoringScreen coloringScreen = coloringV2Activity.getLayerStore();
                    ColoringInteractive coloringInteractive = (ColoringInteractive) collectAsState.getValue();
                    ColoringViewModel viewModel = coloringV2Activity.getViewModel();
                    // changedInstance compares this view model with the one recorded on the last
                    // pass. The handler is rebuilt only when they differ or when the slot is still
                    // empty on first composition. Otherwise the cached handler is reused, so
                    // drawScreen keeps getting the same callback instance. Each later remember
                    // block follows the same rule.
                    boolean changed = composer2.changedInstance(viewModel);
                    Object rememberedValue = composer2.rememberedValue();
                    Object emptyMarker = Composer.Companion.getEmpty();
                    if (changed || rememberedValue == emptyMarker) {
                        rememberedValue = new ViewportSizeChangeHandler(viewModel);
                        composer2.updateRememberedValue(rememberedValue);
                    }
                    // Takes the picture's full width and height, the grid's pixel width and
                    // height, and the density, in that order.
                    kotlin.jvm.functions.Function5 viewportHandler = (kotlin.jvm.functions.Function5) rememberedValue;
                    // drawScreen reports the interactive and its grid in pixels; setupMetrics takes
                    // the picture's full size, the grid's size and the density.
                    float density = coloringV2Activity.getResources().getDisplayMetrics().density;
                    // When no interactive is shown the lambda returns Unit without calling the
                    // handler. gridStart and gridTop are ignored. The grid size arrives as boxed
                    // Float values and is truncated to int: a width of 1080.6f becomes 1080.
                    kotlin.jvm.functions.Function5 function5 = (shown, gridWidth, gridHeight, gridStart, gridTop) -> shown == null ? Unit.INSTANCE
                            : viewportHandler.invoke(((ColoringInteractive) shown).getFullWidth(), ((ColoringInteractive) shown).getFullHeight(),
                                    (int) (float) (Float) gridWidth, (int) (float) (Float) gridHeight, density);
                    // The layer list is passed through unchanged and is not observed as state
                    // here.
                    java.util.List singleLiveData = coloringV2Activity.getViewModel().getLayers();
                    // selectedLayer and zoomState are read as values for this pass.
                    // selectedColor, isCompletionShown, isFinished, hasStartedColoring and
                    // showErrorDialog are handed on as state holders, not as values.
                    ColoringScreen.ScaledLayer scaledLayer = (ColoringScreen.ScaledLayer) coloringV2Activity.getViewModel().getSelectedLayer().getValue();
                    ColoringViewModel viewModel2 = coloringV2Activity.getViewModel();
                    boolean changed2 = composer2.changedInstance(viewModel2);
                    Object rememberedValue2 = composer2.rememberedValue();
                    if (changed2 || rememberedValue2 == emptyMarker) {
                        rememberedValue2 = new TapHitTestHandler(viewModel2);
                        composer2.updateRememberedValue(rememberedValue2);
                    }
                    // Built on the same view model as the other cached handlers, so taps are
                    // handled against whichever view model is current when the handler is rebuilt.
                    kotlin.jvm.functions.Function2 function2 = (kotlin.jvm.functions.Function2) rememberedValue2;
                    MutableState mutableBooleanState = coloringV2Activity.getViewModel().getSelectedColor();
                    ColoringViewModel viewModel3 = coloringV2Activity.getViewModel();
                    boolean changed3 = composer2.changedInstance(viewModel3);
                    Object rememberedValue3 = composer2.rememberedValue();
                    if (changed3 || rememberedValue3 == emptyMarker) {
                        rememberedValue3 = new ZoomGestureHandler(viewModel3);
                        composer2.updateRememberedValue(rememberedValue3);
                    }
                    kotlin.jvm.functions.Function3 function3 = (kotlin.jvm.functions.Function3) rememberedValue3;
                    ColoringViewModel viewModel4 = coloringV2Activity.getViewModel();
                    boolean changed4 = composer2.changedInstance(viewModel4);
                    Object rememberedValue4 = composer2.rememberedValue();
                    if (changed4 || rememberedValue4 == emptyMarker) {
                        rememberedValue4 = new PanGestureHandler(viewModel4);
                        composer2.updateRememberedValue(rememberedValue4);
                    }
                    kotlin.jvm.functions.Function1 function1 = (kotlin.jvm.functions.Function1) rememberedValue4;
                    // Like the layers, the metrics and the color items below are read once on each
                    // pass and are not observed here.
                    Metrics metrics = coloringV2Activity.getViewModel().getCanvasMetrics();
                    java.util.List singleLiveData2 = coloringV2Activity.getViewModel().getColorItems();
                    // zoomState's current value is cast to ScaledLayer, the same type as
                    // selectedLayer. A value of any other type would throw ClassCastException.
                    ColoringScreen.ScaledLayer scaledLayer2 = (ColoringScreen.ScaledLayer) coloringV2Activity.getViewModel().getZoomState().getValue();
                    MutableState mutableBooleanState2 = coloringV2Activity.getViewModel().isCompletionShown();
                    MutableState mutableBooleanState3 = coloringV2Activity.getViewModel().isFinished();
                    ColoringViewModel viewModel5 = coloringV2Activity.getViewModel();
                    boolean changed5 = composer2.changedInstance(viewModel5);
                    Object rememberedValue5 = composer2.rememberedValue();
                    if (changed5 || rememberedValue5 == emptyMarker) {
                        rememberedValue5 = new FinishColoringAction(viewModel5);
                        composer2.updateRememberedValue(rememberedValue5);
                    }
                    kotlin.jvm.functions.Function0 function0 = (kotlin.jvm.functions.Function0) rememberedValue5;
                    ColoringViewModel viewModel6 = coloringV2Activity.getViewModel();
                    boolean changed6 = composer2.changedInstance(viewModel6);
                    Object rememberedValue6 = composer2.rememberedValue();
                    if (changed6 || rememberedValue6 == emptyMarker) {
                        rememberedValue6 = new SkipInteractiveAction(viewModel6);
                        composer2.updateRememberedValue(rememberedValue6);
                    }
                    kotlin.jvm.functions.Function0 function02 = (kotlin.jvm.functions.Function0) rememberedValue6;
                    ColoringViewModel viewModel7 = coloringV2Activity.getViewModel();
                    boolean changed7 = composer2.changedInstance(viewModel7);
                    Object rememberedValue7 = composer2.rememberedValue();
                    if (changed7 || rememberedValue7 == emptyMarker) {
                        rememberedValue7 = new RefreshAction(viewModel7);
                        composer2.updateRememberedValue(rememberedValue7);
                    }
                    kotlin.jvm.functions.Function0 function03 = (kotlin.jvm.functions.Function0) rememberedValue7;
                    ColoringViewModel viewModel8 = coloringV2Activity.getViewModel();
                    boolean changed8 = composer2.changedInstance(viewModel8);
                    Object rememberedValue8 = composer2.rememberedValue();
                    if (changed8 || rememberedValue8 == emptyMarker) {
                        rememberedValue8 = new ResultHandler(viewModel8);
                        composer2.updateRememberedValue(rememberedValue8);
                    }
                    // This is the last handler stored in a local. The pan-and-zoom handler built
                    // below goes straight into drawScreen.
                    kotlin.jvm.functions.Function1 function12 = (kotlin.jvm.functions.Function1) rememberedValue8;
                    // isTablet, isSaving and isPreparing are cast to Boolean and unboxed
                    // here. A null value would throw NullPointerException.
                    boolean booleanValue = ((Boolean) coloringV2Activity.getViewModel().isTablet().getValue()).booleanValue();
                    MutableState mutableBooleanState4 = coloringV2Activity.getViewModel().getHasStartedColoring();
                    boolean booleanValue2 = ((Boolean) coloringV2Activity.getViewModel().isSaving().getValue()).booleanValue();
                    MutableState mutableBooleanState5 = coloringV2Activity.getViewModel().getShowErrorDialog();
                    boolean booleanValue3 = ((Boolean) coloringV2Activity.getViewModel().isPreparing().getValue()).booleanValue();
                    // The error-dismiss and delayed-retry handlers below follow the same
                    // remember-by-view-model pattern.
                    ColoringViewModel viewModel9 = coloringV2Activity.getViewModel();
                    boolean changed9 = composer2.changedInstance(viewModel9);
                    Object rememberedValue9 = composer2.rememberedValue();
                    if (changed9 || rememberedValue9 == emptyMarker) {
                        rememberedValue9 = new ErrorDismissAction(viewModel9);
                        composer2.updateRememberedValue(rememberedValue9);
                    }
                    kotlin.jvm.functions.Function0 function04 = (kotlin.jvm.functions.Function0) rememberedValue9;
                    ColoringViewModel viewModel10 = coloringV2Activity.getViewModel();
                    boolean changed10 = composer2.changedInstance(viewModel10);
                    Object rememberedValue10 = composer2.rememberedValue();
                    if (changed10 || rememberedValue10 == emptyMarker) {
                        rememberedValue10 = new DelayedRetryAction(viewModel10);
                        composer2.updateRememberedValue(rememberedValue10);
                    }
                    kotlin.jvm.functions.Function0 function05 = (kotlin.jvm.functions.Function0) rememberedValue10;
                    ColoringViewModel viewModel11 = coloringV2Activity.getViewModel();
                    boolean changed11 = composer2.changedInstance(viewModel11);
                    Object rememberedValue11 = composer2.rememberedValue();
                    if (changed11 || rememberedValue11 == emptyMarker) {
                        // This is the eleventh remember slot in order. Adding or removing a block
                        // above it shifts every slot after it.
                        rememberedValue11 = new PanZoomGestureHandler(viewModel11);
                        composer2.updateRememberedValue(rememberedValue11);
                    }
                    // drawScreen takes its arguments strictly by position, so their order has to
                    // match its signature. The download progress is read as a float for this pass
                    // only. The view model is passed as well, and the three trailing zeros are
                    // flag words with no bits set.
                    coloringScreen.drawScreen(coloringInteractive, function5, singleLiveData, scaledLayer, function2, mutableBooleanState, function3, function1, metrics, singleLiveData2, scaledLayer2, mutableBooleanState2, mutableBooleanState3, function0, function02, function03, function12, booleanValue, mutableBooleanState4, booleanValue2, mutableBooleanState5, booleanValue3, function04, function05, (kotlin.jvm.functions.Function5) rememberedValue11, coloringV2Activity.getViewModel().getDownloadProgress().getFloatValue(), coloringV2Activity.getViewModel(), composer2, 0, 0, 0);
                } else {
                    // Reached only when shouldExecute returned false. Nothing is read from the
                    // view model and no handlers are rebuilt.
                    composer2.skipToGroupEnd();
                }
                // Both branches return Unit, as a Function2 used as composable content must.
                return Unit.INSTANCE;
        }
    }
}
