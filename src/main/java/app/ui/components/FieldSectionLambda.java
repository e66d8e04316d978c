/*
 * Restart lambda that calls DuplicateAccountContent again with the captured manager, text and
 * three callbacks.
 */
package app.ui.components;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class FieldSectionLambda implements Function2 {
   public final WakeLockManager manager;
   public final String text;
   public final Function1 onChange;
   public final Function1 onValidate;
   public final Function0 onSubmit;

   public FieldSectionLambda(WakeLockManager manager, String text, Function1 onChange, Function1 onValidate, Function0 onSubmit, int changedBits) {
      super();
      this.manager = manager;
      this.text = text;
      this.onChange = onChange;
      this.onValidate = onValidate;
      this.onSubmit = onSubmit;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer) composerArg;
      ((Number) changedArg).intValue();
      // The flags passed on are computed from the constant 1 alone, setting only the low bit; the
      // incoming argument is only cast to Number and read, which throws ClassCastException for
      // other types.
      int changed = RecomposeScopeImplKt.updateChangedFlags(1);
      DuplicateAccountScreen.DuplicateAccountContent(this.manager, this.text, this.onChange, this.onValidate, this.onSubmit, composer, changed);
      return Unit.INSTANCE;
   }
}
