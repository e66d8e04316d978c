package app.ui.components;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * The changedBits argument is not kept; the flags passed on are always built from 1.
 */
public final class FieldSectionLambda implements fp.p_2 {
   public final WakeLockManager manager;
   public final String text;
   public final fp.l onChange;
   public final fp.l onValidate;
   public final fp.a_2 onSubmit;

   public FieldSectionLambda(WakeLockManager manager, String text, fp.l onChange, fp.l onValidate, fp.a_2 onSubmit, int changedBits) {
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
      // Always 1, whatever flags the caller gave.
      int changed = RecomposeScopeImplKt.updateChangedFlags(1);
      DuplicateAccountScreen.DuplicateAccountContent(this.manager, this.text, this.onChange, this.onValidate, this.onSubmit, composer, changed);
      return Unit.INSTANCE;
   }
}
