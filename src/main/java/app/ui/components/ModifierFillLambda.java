/*
 * Block for a modifyIf call that returns the given modifier passed through e0.h3_2.c with 1.0F,
 * inside a traced group opened with a fixed key.
 */
package app.ui.components;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function3;

public final class ModifierFillLambda implements Function3 {
   @Override
   public final Object invoke(Object modifierArg, Object composerArg, Object changedArg) {
      Modifier modifier2 = (Modifier) modifierArg;
      Composer composer = (Composer) composerArg;
      TraceHooks.startTracedGroup((Integer) changedArg, modifier2, "$this$modifyIf", composer, 2003145027);

      Modifier result = e0.h3_2.c(modifier2, 1.0F);

      // Closes the group opened through startTracedGroup; the two calls must stay paired.
      composer.endReplaceGroup();
      return result;
   }
}
