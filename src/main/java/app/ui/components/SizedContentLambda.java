/*
 * Restart lambda that re-invokes PlaybackControl with the captured modifier, playback state,
 * sizes, two colors and click callback.
 */
package app.ui.components;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class SizedContentLambda implements Function2 {
   public final Modifier modifier;
   public final PlaybackState state;
   public final float width;
   public final long primary;
   public final long secondary;
   public final float height;
   public final float radius;
   public final Function0 onClick;
   public final int changedBits;
   public final int defaultBits;

   /**
    * Arguments map to fields by position; the call below passes them in the same order, so
    * reordering either side changes which value PlaybackControl receives.
    */
   public SizedContentLambda(Modifier modifier, PlaybackState state, float width, long primary, long secondary, float height, float radius, Function0 onClick, int changedBits, int defaultBits) {

      this.modifier = modifier;
      this.state = state;
      this.width = width;
      this.primary = primary;
      this.secondary = secondary;
      this.height = height;
      this.radius = radius;
      this.onClick = onClick;
      this.changedBits = changedBits;
      this.defaultBits = defaultBits;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer) composerArg;
      ((Number) changedArg).intValue();
      // Only the changed word is rebuilt, with bit 1 set through updateChangedFlags; defaultBits
      // are passed raw, unlike the button lambda that also runs them through updateChangedFlags.
      // Saved changed bits of 8 become updateChangedFlags(9).
      int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
      PlayerComponentsKt.PlaybackControl(this.modifier, this.state, this.width, this.primary, this.secondary,
              this.height, this.radius, this.onClick, composer, changed, this.defaultBits);
      return Unit.INSTANCE;
   }
}
