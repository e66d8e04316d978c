/*
 * Composable body for the hide-and-seek screen that draws the overlay from the activity's view
 * model. Each run turns the interactive LiveData into Compose state and reads flags, lists and
 * progress from the view model. It hands some MutableState objects over as they are, so the
 * overlay can observe or update them. Each view model method the overlay calls is wrapped in a
 * bound function reference stored in a remembered slot and reused until the view model instance
 * changes. Everything then goes by position into renderMelvoRiaOverlay; when Compose allows
 * skipping, the body is skipped instead.
 */
package app.melvoria;

import com.jalromex.sleepstories.domain.MelvoRiaInteractive;
import com.zaltevio.interactives.melvoria.MelvoRiaActivity;
import com.zaltevio.interactives.melvoria.MelvoRiaActivity.OnSkipClickedRef;
import com.zaltevio.interactives.melvoria.MelvoRiaActivity.OnDragEndedRef;
import com.zaltevio.interactives.melvoria.MelvoRiaActivity.OnZoomFinishedRef;
import com.zaltevio.interactives.melvoria.MelvoRiaActivity.OnCloseClickedRef;
import com.zaltevio.interactives.melvoria.MelvoRiaActivity.OnMagnifyGlassDraggedRef;
import com.zaltevio.interactives.melvoria.MelvoRiaActivity.OnPointerHintAnimationFinishedRef;
import com.zaltevio.interactives.melvoria.MelvoRiaActivity.SetupMetricsRef;
import com.zaltevio.interactives.melvoria.MelvoRiaActivity.OnMoshlingFoundRef;
import com.zaltevio.interactives.melvoria.MelvoRiaActivity.MagnifyingGlassPositionRef;
import com.zaltevio.interactives.melvoria.MelvoRiaActivity.MoshlingReachedItemSlotRef;
import com.zaltevio.interactives.melvoria.MelvoRiaActivity.OnCelebrationAnimationCompleteRef;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

import app.pelvitor.MelvoRiaOverlayKt;

import java.util.List;

import kotlin.Unit;

import androidx.compose.runtime.livedata.LiveDataAdapterKt;

import kotlin.reflect.KFunction;

/**
 * Composable content for hide-and-seek. It reads view model state during composition and passes
 * it, with eleven remembered callbacks, to renderMelvoRiaOverlay.
 */
public final class MelvoRiaScreenContent implements Function2 {

    /**
     * getViewModel is called afresh for every read, so each value comes from whatever instance it
     * returns at that moment.
     */
    public final MelvoRiaActivity activity;


    public MelvoRiaScreenContent(MelvoRiaActivity melvoRiaActivity) {
        this.activity = melvoRiaActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        int i = MelvoRiaActivity.$stable;
        // The body must run unless the low two change bits equal 2. Otherwise skipToGroupEnd skips
        // it and keeps the slot table aligned.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            MelvoRiaActivity melvoRiaActivity = this.activity;
            // observeAsState subscribes to the LiveData for this composition and gives null until
            // a value arrives, so the overlay receives a null interactive at first.
            MelvoRiaInteractive value = (MelvoRiaInteractive) LiveDataAdapterKt.observeAsState(melvoRiaActivity.getViewModel().getInteractiveLiveData(), null, composer, 48).getValue();
            // Only the current Boolean is passed on. The cast throws if the value is another type,
            // and unboxing a null throws NullPointerException.
            boolean booleanValue = ((Boolean) melvoRiaActivity.getViewModel().getDownloadFailed().getValue()).booleanValue();
            // The MutableState object itself is passed, not its value, so the overlay reads it
            // where it is used and can write it back.
            MutableState isPaused = melvoRiaActivity.getViewModel().isPaused();
            boolean booleanValue2 = ((Boolean) melvoRiaActivity.getViewModel().getInteractiveActive().getValue()).booleanValue();
            MutableState selectedState = melvoRiaActivity.getViewModel().getSelectedState();
            // Each view model callback is remembered and only rebuilt when the view model instance changes.
            MelvoRiaViewModel viewModel = melvoRiaActivity.getViewModel();
            boolean changed = composer.changedInstance(viewModel);
            // Each rememberedValue call reads the next slot. All eleven remember blocks must run
            // in this fixed order on every composition, because making one conditional would shift
            // every later callback into the wrong slot.
            Object remembered = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (changed || remembered == empty) {
                // The reference records arity, receiver, owner class, method name and JVM
                // descriptor. Here 0 and "onSkipClicked()V" mean no arguments and a void return,
                // which matches Function0.
                remembered = new OnSkipClickedRef(0, viewModel, MelvoRiaViewModel.class, "onSkipClicked", "onSkipClicked()V", 0);
                composer.updateRememberedValue(remembered);
            }
            // This cast succeeds only if the reference class implements Function0, so the arity
            // given above must agree with the interface cast to.
            Function0 function0 = (Function0) ((KFunction) remembered);
            MelvoRiaViewModel viewModel2 = melvoRiaActivity.getViewModel();
            boolean changed2 = composer.changedInstance(viewModel2);
            Object remembered2 = composer.rememberedValue();
            if (changed2 || remembered2 == empty) {
                remembered2 = new OnCloseClickedRef(0, viewModel2, MelvoRiaViewModel.class, "onCloseClicked", "onCloseClicked()V", 0);
                composer.updateRememberedValue(remembered2);
            }
            Function0 function02 = (Function0) ((KFunction) remembered2);
            MelvoRiaViewModel viewModel3 = melvoRiaActivity.getViewModel();
            boolean changed3 = composer.changedInstance(viewModel3);
            Object remembered3 = composer.rememberedValue();
            if (changed3 || remembered3 == empty) {
                remembered3 = new OnMagnifyGlassDraggedRef(0, viewModel3, MelvoRiaViewModel.class, "onMagnifyGlassDragged", "onMagnifyGlassDragged()V", 0);
                composer.updateRememberedValue(remembered3);
            }
            Function0 function03 = (Function0) ((KFunction) remembered3);
            MelvoRiaViewModel viewModel4 = melvoRiaActivity.getViewModel();
            boolean changed4 = composer.changedInstance(viewModel4);
            Object remembered4 = composer.rememberedValue();
            if (changed4 || remembered4 == empty) {
                remembered4 = new OnPointerHintAnimationFinishedRef(0, viewModel4, MelvoRiaViewModel.class, "onPointerHintAnimationFinished", "onPointerHintAnimationFinished()V", 0);
                composer.updateRememberedValue(remembered4);
            }
            Function0 function04 = (Function0) ((KFunction) remembered4);
            // A plain state read between remember blocks uses no remembered slot, so it does not
            // disturb the slot order.
            boolean booleanValue3 = ((Boolean) melvoRiaActivity.getViewModel().getShowLoading().getValue()).booleanValue();
            MelvoRiaViewModel viewModel5 = melvoRiaActivity.getViewModel();
            boolean changed5 = composer.changedInstance(viewModel5);
            Object remembered5 = composer.rememberedValue();
            if (changed5 || remembered5 == empty) {
                // Arity 4 with descriptor (IIII)V means four int arguments and no result, which is
                // why this reference is cast to Function4.
                remembered5 = new SetupMetricsRef(4, viewModel5, MelvoRiaViewModel.class, "setupMetrics", "setupMetrics(IIII)V", 0);
                composer.updateRememberedValue(remembered5);
            }
            Function4 function4 = (Function4) ((KFunction) remembered5);
            // Passed as the current list value rather than as observable state.
            List<MoshlingImage> moshlingsToFind = melvoRiaActivity.getViewModel().getMoshlingsToFind().getValue();
            MelvoRiaViewModel viewModel6 = melvoRiaActivity.getViewModel();
            boolean changed6 = composer.changedInstance(viewModel6);
            Object remembered6 = composer.rememberedValue();
            if (changed6 || remembered6 == empty) {
                // The descriptor's single L...; argument is a MoshlingImage, so this callback
                // takes one argument and is cast to Function1.
                remembered6 = new OnMoshlingFoundRef(1, viewModel6, MelvoRiaViewModel.class, "onMoshlingFound", "onMoshlingFound(Lcom/zaltevio/interactives/melvoria/MoshlingImage;)V", 0);
                composer.updateRememberedValue(remembered6);
            }
            Function1 function1 = (Function1) ((KFunction) remembered6);
            // These three are handed over as MutableState, so the overlay tracks the tapped,
            // pending and found items itself.
            MutableState lastTappedMoshling = melvoRiaActivity.getViewModel().getLastTappedMoshling();
            MutableState pendingMoshling = melvoRiaActivity.getViewModel().getPendingMoshling();
            MutableState foundMoshling = melvoRiaActivity.getViewModel().getFoundMoshling();
            List<MoshlingImage> visibleMoshlings = melvoRiaActivity.getViewModel().getVisibleMoshlings().getValue();
            MelvoRiaViewModel viewModel7 = melvoRiaActivity.getViewModel();
            boolean changed7 = composer.changedInstance(viewModel7);
            Object remembered7 = composer.rememberedValue();
            if (changed7 || remembered7 == empty) {
                // Descriptor (FFF)V means three float arguments and arity 3, hence the Function3
                // cast.
                remembered7 = new MagnifyingGlassPositionRef(3, viewModel7, MelvoRiaViewModel.class, "magnifyingGlassPosition", "magnifyingGlassPosition(FFF)V", 0);
                composer.updateRememberedValue(remembered7);
            }
            Function3 function3 = (Function3) ((KFunction) remembered7);
            MelvoRiaViewModel viewModel8 = melvoRiaActivity.getViewModel();
            boolean changed8 = composer.changedInstance(viewModel8);
            Object remembered8 = composer.rememberedValue();
            if (changed8 || remembered8 == empty) {
                remembered8 = new MoshlingReachedItemSlotRef(0, viewModel8, MelvoRiaViewModel.class, "moshlingReachedItemSlot", "moshlingReachedItemSlot()V", 0);
                composer.updateRememberedValue(remembered8);
            }
            Function0 function05 = (Function0) ((KFunction) remembered8);
            MelvoRiaViewModel viewModel9 = melvoRiaActivity.getViewModel();
            boolean changed9 = composer.changedInstance(viewModel9);
            Object remembered9 = composer.rememberedValue();
            if (changed9 || remembered9 == empty) {
                remembered9 = new OnCelebrationAnimationCompleteRef(0, viewModel9, MelvoRiaViewModel.class, "onCelebrationAnimationComplete", "onCelebrationAnimationComplete()V", 0);
                composer.updateRememberedValue(remembered9);
            }
            Function0 function06 = (Function0) ((KFunction) remembered9);
            // Read as a plain Boolean like the other flags. The same cast and unboxing rules
            // apply.
            boolean booleanValue4 = ((Boolean) melvoRiaActivity.getViewModel().isCompleted().getValue()).booleanValue();
            MelvoRiaViewModel viewModel10 = melvoRiaActivity.getViewModel();
            boolean changed10 = composer.changedInstance(viewModel10);
            Object remembered10 = composer.rememberedValue();
            if (changed10 || remembered10 == empty) {
                remembered10 = new OnDragEndedRef(0, viewModel10, MelvoRiaViewModel.class, "onDragEnded", "onDragEnded()V", 0);
                composer.updateRememberedValue(remembered10);
            }
            Function0 function07 = (Function0) ((KFunction) remembered10);
            MelvoRiaViewModel viewModel11 = melvoRiaActivity.getViewModel();
            boolean changed11 = composer.changedInstance(viewModel11);
            Object remembered11 = composer.rememberedValue();
            if (changed11 || remembered11 == empty) {
                remembered11 = new OnZoomFinishedRef(0, viewModel11, MelvoRiaViewModel.class, "onZoomFinished", "onZoomFinished()V", 0);
                composer.updateRememberedValue(remembered11);
            }
            // Arguments are matched by position. Swapping two Function0 callbacks or two Boolean
            // flags would still compile but wire the wrong behaviour. The eleventh reference is
            // cast inline here, and progress is read with getIntValue as a plain int.
            MelvoRiaOverlayKt.renderMelvoRiaOverlay(value, booleanValue, isPaused, booleanValue2, selectedState, function0, function02, function03, function04, booleanValue3, function4, moshlingsToFind, function1, lastTappedMoshling, pendingMoshling, foundMoshling, visibleMoshlings, function3, function05, function06, booleanValue4, function07, (Function0) ((KFunction) remembered11), melvoRiaActivity.getViewModel().getErrorState(), ((Boolean) melvoRiaActivity.getViewModel().getShowIntro().getValue()).booleanValue(), melvoRiaActivity.getViewModel().getProgress().getIntValue(), composer, 0, 0, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
