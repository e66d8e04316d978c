/*
 * Compose content lambda that draws a status check icon chosen from three MutableState flags and
 * whether errorCondition is set, or skips to the group end when the composer allows it.
 */
package app.ui.components;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.ImageKt;

public final class CheckIconLambda implements Function2 {
   public final Function1 errorCondition;
   public final MutableState errorState;
   public final MutableState validState;
   public final MutableState loadingState;
   public final MutableState visibleState;

   public CheckIconLambda(Function1 errorCondition, MutableState errorState, MutableState validState, MutableState loadingState, MutableState visibleState) {
      super();
      this.errorCondition = errorCondition;
      this.errorState = errorState;
      this.validState = validState;
      this.loadingState = loadingState;
      this.visibleState = visibleState;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer) composerArg;
      int intVal = (Integer) changedArg;
      if (composer.shouldExecute((intVal & 3) != 2, intVal & 1)) {
         // If neither errorState nor validState is true and errorCondition is non-null, the else
         // branch draws the error-check icon; otherwise the ok-check icon appears only when
         // visibleState is true and errorCondition is non-null, and nothing is drawn in the
         // remaining cases.
         if (((Boolean) errorState.getValue()) || (Boolean) validState.getValue() || errorCondition == null) {
            if ((Boolean) visibleState.getValue() && errorCondition != null) {
               composer.startReplaceGroup(1944018684);
               ImageKt.Image(a3.c_2.a(com.jalromex.sleepstories.R.drawable.ic_ok_check, 6, composer), "", null, null, null,
                       0.0F, null, composer, 56, 124);
            } else {
               // Even the empty case opens a replace group with its own key, because the single
               // endReplaceGroup below closes whichever group a branch started.
               composer.startReplaceGroup(1933777958);
            }
         } else {
            composer.startReplaceGroup(1943022809);
            ImageKt.Image(a3.c_2.a(com.jalromex.sleepstories.R.drawable.ic_error_check, 6, composer), "", null, null, null,
                    0.0F, null, composer, 56, 124);
         }

         composer.endReplaceGroup();
      } else {
         composer.skipToGroupEnd();
      }
      return Unit.INSTANCE;
  }
}
