/*
 * Composable lambda that shows the parental gate dialog from MainActivity's lazily held
 * StorySelector, passing the selector's current visibility and two callbacks bound to its submit
 * and dismiss methods. Each callback is kept in the composer's remembered slots and rebuilt only
 * when the selector instance changes, so recompositions reuse the same function objects.
 */
package app.navigation3;

import com.jalromex.sleepstories.ui.main.MainActivity;
import com.jalromex.sleepstories.ui.main.MainActivity.ParentalGateDismissHandler;
import com.jalromex.sleepstories.ui.main.MainActivity.ParentalGateSolutionHandler;

import app.playlist.details.StorySelector;

import app.ui.components.ParentalGateDialogKt;

import kotlin.Lazy;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class ParentalGateContent implements Function2 {
  public final MainActivity activity;

  public ParentalGateContent(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public final Object invoke(Object composerObj, Object paramObj) {
    Lazy lazy = activity.storySelectorLazy;
    Composer composer = (Composer) composerObj;
    int changed = ((Number) paramObj).intValue();
    int defaultIndex = MainActivity.DEFAULT_INDEX;
    if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
      // Unboxing the Boolean means a null parentalGateVisible value throws NullPointerException.
      boolean visible = (Boolean) ((StorySelector) lazy.getValue()).parentalGateVisible.getValue();
      StorySelector storySelector2 = (StorySelector) lazy.getValue();
      boolean submitInvalidated = composer.changedInstance(storySelector2);
      // Remembered slots are read in call order, so the submit slot must stay before the dismiss
      // slot on every composition.
      Object onSubmitted = composer.rememberedValue();
      Object empty = Composer.Companion.getEmpty();
      if (submitInvalidated || onSubmitted == empty) {
        // Bound to onParentalGateSubmittedValue, which takes one String, so a one-argument call
        // passes its String on to the selector.
        ParentalGateSolutionHandler solutionHandler = new ParentalGateSolutionHandler(1, storySelector2,
            StorySelector.class, "onParentalGateSubmittedValue",
            "onParentalGateSubmittedValue(Ljava/lang/String;)V", 0);
        composer.updateRememberedValue(solutionHandler);
        onSubmitted = solutionHandler;
      }
      kotlin.jvm.functions.Function1 submitHandler = (kotlin.jvm.functions.Function1) onSubmitted;
      StorySelector storySelector3 = (StorySelector) lazy.getValue();
      boolean dismissInvalidated = composer.changedInstance(storySelector3);
      Object onDismissed = composer.rememberedValue();
      if (dismissInvalidated || onDismissed == empty) {
        ParentalGateDismissHandler dismissHandler = new ParentalGateDismissHandler(0, storySelector3,
            StorySelector.class, "onParentalGateDismissed", "onParentalGateDismissed()V", 0);
        composer.updateRememberedValue(dismissHandler);
        onDismissed = dismissHandler;
      }
      // visible decides whether the dialog shows; the two remembered callbacks are cast to the
      // one- and zero-argument function types it expects.
      ParentalGateDialogKt.parentalGateDialog(null, visible, 0.0F, submitHandler, (kotlin.jvm.functions.Function0) onDismissed,
          composer, 0, 5);
    } else {
      composer.skipToGroupEnd();
    }
    return Unit.INSTANCE;
  }
}
