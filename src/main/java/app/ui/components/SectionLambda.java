/*
 * Restart lambda that re-invokes CloseButton with the captured modifier, content, flags and
 * defaults.
 */
package app.ui.components;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class SectionLambda implements Function2 {
   public final Modifier modifier;
   public final Function0 content;
   public final int changedBits;
   public final int defaultBits;

   public SectionLambda(Modifier modifier, Function0 content, int changedBits, int defaultBits) {
      this.modifier = modifier;
      this.content = content;
      this.changedBits = changedBits;
      this.defaultBits = defaultBits;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer) composerArg;
      ((Number) changedArg).intValue();
      // Bit 1 is ORed into the saved changed bits, the same low bit other lambdas here pass to
      // shouldExecute as a force flag; defaultBits go through untouched, e.g. saved 0 becomes
      // updateChangedFlags(1).
      int changed = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
      BottomActionButtonsKt.CloseButton(this.modifier, this.content, composer, changed, this.defaultBits);
      return Unit.INSTANCE;
   }
}
