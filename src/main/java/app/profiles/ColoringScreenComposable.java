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
import com.zaltevio.interactives.coloring.ColoringV2Activity.CompleteInteractiveAction;
import com.zaltevio.interactives.coloring.ColoringV2Activity.SkipInteractiveAction;
import com.zaltevio.interactives.coloring.ColoringV2Activity.RefreshAction;
import com.zaltevio.interactives.coloring.ColoringV2Activity.ResultHandler;
import com.zaltevio.interactives.coloring.ColoringV2Activity.ErrorDismissAction;

import coloring.ColoringScreen;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import f1.j3_2;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;

/**
 * One Function2 with two behaviours chosen by variant. Variant 0 renders ProfilesRoute for a
 * ProfilesViewModel; variant 1 renders the coloring screen for a ColoringV2Activity. invoke casts
 * target to the type that matches variant, so only the constructors may set the pair.
 */
public final class ColoringScreenComposable implements fp.Function2 {
    public final int variant;
    public final Object target;

    public ColoringScreenComposable(ColoringV2Activity coloringV2Activity) {
        this.variant = 1;
        this.target = coloringV2Activity;
    }

    /**
     * The int argument is not stored. This constructor always selects variant 0.
     */
    public ColoringScreenComposable(ProfilesViewModel profilesViewModel, int i) {
        this.variant = 0;
        this.target = profilesViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        Object obj3 = this.target;
        // Any variant other than 0 falls to the default branch, which casts target to
        // ColoringV2Activity.
        switch (i) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).getClass();
                // A fixed 1 is passed here instead of anything derived from obj2.
                ProfilesScreenKt.ProfilesRoute((ProfilesViewModel) obj3, composer, j3_2.a(1));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                int i2 = ColoringV2Activity.NO_FLAGS;
                ColoringV2Activity coloringV2Activity = (ColoringV2Activity) obj3;
                // The two low bits of the incoming int feed this check. When it returns false, no
                // handlers are built and only composer2.v() runs.
                if (composer2.shouldExecute((intValue & 3) != 2, 1 & intValue)) {
                    State collectAsState = hr.a_2.b(coloringV2Activity.getViewModel().interactiveEvent, null, composer2, 48);
                    coloring.ColoringScreen coloringScreen = coloringV2Activity.layerStore;
                    ColoringInteractive coloringInteractive = (ColoringInteractive) collectAsState.getValue();
                    ColoringViewModel viewModel = coloringV2Activity.getViewModel();
                    boolean changed = composer2.changedInstance(viewModel);
                    Object rememberedValue = composer2.rememberedValue();
                    Composer.Companion.a emptyMarker = Composer.Companion.a;
                    // The same pattern repeats for every callback below. A new method-reference
                    // handler is built and handed to E only when l returns true for the view
                    // model, or when the slot still holds Composer.Companion.a. Otherwise the
                    // object returned by g is reused, so drawScreen keeps receiving the same
                    // handler instance while getViewModel() returns the same view model.
                    if (changed || rememberedValue == emptyMarker) {
                        // The leading 5 matches the five parameters in setupMetrics(IIIIF)V and
                        // the Function5 cast that follows.
                        rememberedValue = new ViewportSizeChangeHandler(5, viewModel, ColoringViewModel.class, "setupMetrics", "setupMetrics(IIIIF)V", 0);
                        composer2.updateRememberedValue(rememberedValue);
                    }
                    kotlin.jvm.functions.Function5 function5 = (kotlin.jvm.functions.Function5) (mp.g_2) rememberedValue;
                    s1.s_2 singleLiveData = coloringV2Activity.getViewModel().selectionItems;
                    // selectedPattern and zoomState are read as values for this pass.
                    // selectedColor, pendingInteractive, isLocked, isPlaying and isFinished are
                    // handed on as q2_2 holders, not as values.
                    ColoringScreen.ScaledLayer scaledLayer = (ColoringScreen.ScaledLayer) coloringV2Activity.getViewModel().selectedPattern.getValue();
                    ColoringViewModel viewModel2 = coloringV2Activity.getViewModel();
                    boolean changed2 = composer2.changedInstance(viewModel2);
                    Object rememberedValue2 = composer2.rememberedValue();
                    if (changed2 || rememberedValue2 == emptyMarker) {
                        rememberedValue2 = new TapHitTestHandler(2, viewModel2, ColoringViewModel.class, "onTap", "onTap(FF)Z", 0);
                        composer2.updateRememberedValue(rememberedValue2);
                    }
                    kotlin.jvm.functions.Function2 function2 = (kotlin.jvm.functions.Function2) (mp.g_2) rememberedValue2;
                    MutableState mutableBooleanState = coloringV2Activity.getViewModel().selectedColor;
                    ColoringViewModel viewModel3 = coloringV2Activity.getViewModel();
                    boolean changed3 = composer2.changedInstance(viewModel3);
                    Object rememberedValue3 = composer2.rememberedValue();
                    if (changed3 || rememberedValue3 == emptyMarker) {
                        rememberedValue3 = new ZoomGestureHandler(3, viewModel3, ColoringViewModel.class, "setZoom", "setZoom(FFFLjava/lang/Float;)V", 0);
                        composer2.updateRememberedValue(rememberedValue3);
                    }
                    kotlin.jvm.functions.Function3 function3 = (kotlin.jvm.functions.Function3) rememberedValue3;
                    ColoringViewModel viewModel4 = coloringV2Activity.getViewModel();
                    boolean changed4 = composer2.changedInstance(viewModel4);
                    Object rememberedValue4 = composer2.rememberedValue();
                    if (changed4 || rememberedValue4 == emptyMarker) {
                        rememberedValue4 = new PanGestureHandler(1, viewModel4, ColoringViewModel.class, "setPan", "setPan-k-4lQ0M(J)V", 0);
                        composer2.updateRememberedValue(rememberedValue4);
                    }
                    kotlin.jvm.functions.Function1 function1 = (kotlin.jvm.functions.Function1) (mp.g_2) rememberedValue4;
                    Metrics metrics = coloringV2Activity.getViewModel().getMetrics();
                    s1.s_2 singleLiveData2 = coloringV2Activity.getViewModel().colorItems;
                    ColoringScreen.ScaledLayer scaledLayer2 = (ColoringScreen.ScaledLayer) coloringV2Activity.getViewModel().zoomState.getValue();
                    MutableState mutableBooleanState2 = coloringV2Activity.getViewModel().pendingInteractive;
                    MutableState mutableBooleanState3 = coloringV2Activity.getViewModel().isLocked;
                    ColoringViewModel viewModel5 = coloringV2Activity.getViewModel();
                    boolean changed5 = composer2.changedInstance(viewModel5);
                    Object rememberedValue5 = composer2.rememberedValue();
                    if (changed5 || rememberedValue5 == emptyMarker) {
                        // The three no-argument handlers bind onCheckClicked, onSkipClicked and
                        // onCloseClicked. They reach drawScreen as function0, function02 and
                        // function03, in that order.
                        rememberedValue5 = new CompleteInteractiveAction(0, viewModel5, ColoringViewModel.class, "onCheckClicked", "onCheckClicked()V", 0);
                        composer2.updateRememberedValue(rememberedValue5);
                    }
                    kotlin.jvm.functions.Function0 function0 = (kotlin.jvm.functions.Function0) (mp.g_2) rememberedValue5;
                    ColoringViewModel viewModel6 = coloringV2Activity.getViewModel();
                    boolean changed6 = composer2.changedInstance(viewModel6);
                    Object rememberedValue6 = composer2.rememberedValue();
                    if (changed6 || rememberedValue6 == emptyMarker) {
                        rememberedValue6 = new SkipInteractiveAction(0, viewModel6, ColoringViewModel.class, "onSkipClicked", "onSkipClicked()V", 0);
                        composer2.updateRememberedValue(rememberedValue6);
                    }
                    kotlin.jvm.functions.Function0 function02 = (kotlin.jvm.functions.Function0) (mp.g_2) rememberedValue6;
                    ColoringViewModel viewModel7 = coloringV2Activity.getViewModel();
                    boolean changed7 = composer2.changedInstance(viewModel7);
                    Object rememberedValue7 = composer2.rememberedValue();
                    if (changed7 || rememberedValue7 == emptyMarker) {
                        rememberedValue7 = new RefreshAction(0, viewModel7, ColoringViewModel.class, "onCloseClicked", "onCloseClicked()V", 0);
                        composer2.updateRememberedValue(rememberedValue7);
                    }
                    kotlin.jvm.functions.Function0 function03 = (kotlin.jvm.functions.Function0) (mp.g_2) rememberedValue7;
                    ColoringViewModel viewModel8 = coloringV2Activity.getViewModel();
                    boolean changed8 = composer2.changedInstance(viewModel8);
                    Object rememberedValue8 = composer2.rememberedValue();
                    if (changed8 || rememberedValue8 == emptyMarker) {
                        rememberedValue8 = new ResultHandler(1, viewModel8, ColoringViewModel.class, "onColorTapped", "onColorTapped(Lcom/zaltevio/interactives/coloring/PaletteBarItem;)V", 0);
                        composer2.updateRememberedValue(rememberedValue8);
                    }
                    kotlin.jvm.functions.Function1 function12 = (kotlin.jvm.functions.Function1) (mp.g_2) rememberedValue8;
                    // isDownloading, isSaving and isPreparing are cast to Boolean and unboxed
                    // here. A null value would throw NullPointerException.
                    boolean booleanValue = ((Boolean) coloringV2Activity.getViewModel().isDownloading.getValue()).booleanValue();
                    MutableState mutableBooleanState4 = coloringV2Activity.getViewModel().isPlaying;
                    boolean booleanValue2 = ((Boolean) coloringV2Activity.getViewModel().isSaving.getValue()).booleanValue();
                    MutableState mutableBooleanState5 = coloringV2Activity.getViewModel().isFinished;
                    boolean booleanValue3 = ((Boolean) coloringV2Activity.getViewModel().isPreparing.getValue()).booleanValue();
                    ColoringViewModel viewModel9 = coloringV2Activity.getViewModel();
                    boolean changed9 = composer2.changedInstance(viewModel9);
                    Object rememberedValue9 = composer2.rememberedValue();
                    if (changed9 || rememberedValue9 == emptyMarker) {
                        rememberedValue9 = new ErrorDismissAction(0, viewModel9, ColoringViewModel.class, "interaction", "interaction()V", 0);
                        composer2.updateRememberedValue(rememberedValue9);
                    }
                    kotlin.jvm.functions.Function0 function04 = (kotlin.jvm.functions.Function0) (mp.g_2) rememberedValue9;
                    ColoringViewModel viewModel10 = coloringV2Activity.getViewModel();
                    boolean changed10 = composer2.changedInstance(viewModel10);
                    Object rememberedValue10 = composer2.rememberedValue();
                    if (changed10 || rememberedValue10 == emptyMarker) {
                        // This handler binds onCelebrationFinished and is passed to drawScreen as
                        // function05.
                        rememberedValue10 = new DelayedRetryAction(0, viewModel10, ColoringViewModel.class, "onCelebrationFinished", "onCelebrationFinished()V", 0);
                        composer2.updateRememberedValue(rememberedValue10);
                    }
                    kotlin.jvm.functions.Function0 function05 = (kotlin.jvm.functions.Function0) (mp.g_2) rememberedValue10;
                    ColoringViewModel viewModel11 = coloringV2Activity.getViewModel();
                    boolean changed11 = composer2.changedInstance(viewModel11);
                    Object rememberedValue11 = composer2.rememberedValue();
                    if (changed11 || rememberedValue11 == emptyMarker) {
                        // The setupGrid handler gets no local variable. It is cast to Function5
                        // directly inside the drawScreen call.
                        rememberedValue11 = new PanZoomGestureHandler(5, viewModel11, ColoringViewModel.class, "setupGrid", "setupGrid(FFFFF)V", 0);
                        composer2.updateRememberedValue(rememberedValue11);
                    }
                    // drawScreen takes its arguments by position. Many share a type, such as the
                    // five Function0 values and several q2_2 holders, so swapping two of them
                    // still compiles but binds the wrong action. downloadProgress.m() is evaluated
                    // anew on each pass through this branch.
                    coloringScreen.drawScreen(coloringInteractive, function5, singleLiveData, scaledLayer, function2, mutableBooleanState, function3, function1, metrics, singleLiveData2, scaledLayer2, mutableBooleanState2, mutableBooleanState3, function0, function02, function03, function12, booleanValue, mutableBooleanState4, booleanValue2, mutableBooleanState5, booleanValue3, function04, function05, (kotlin.jvm.functions.Function5) (mp.g_2) rememberedValue11, coloringV2Activity.getViewModel().downloadProgress.m(), coloringV2Activity.getViewModel(), composer2, 0);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
