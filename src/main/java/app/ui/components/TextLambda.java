/*
 * Restart lambda that re-invokes headerText with the captured modifier, width, text and two
 * colors.
 */
package app.ui.components;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class TextLambda implements Function2 {
   public final Modifier modifier;
   public final float width;
   public final String text;
   public final long color;
   public final long textColor;

   public TextLambda(Modifier modifier, float width, String text, long color, long textColor, int changedBits) {
      super();
      this.modifier = modifier;
      this.width = width;
      this.text = text;
      this.color = color;
      this.textColor = textColor;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {

      Composer composer = (Composer) composerArg;
      ((Number) changedArg).intValue();
      // Flags are rebuilt from 1 alone and the defaults word is the constant 0, so headerText gets
      // only the low bit set; the incoming flag argument is just cast to Number.
      int changed = RecomposeScopeImplKt.updateChangedFlags(1);

      TileComposablesKt.headerText(this.modifier, this.width, this.text, this.color, this.textColor, composer, changed, 0);
      return Unit.INSTANCE;
  }
}
