/*
 * Block for a modifyIf call that returns the given modifier passed through e0.h3_2.s, wrapped in a
 * traced group with its own fixed key.
 */
package app.ui.components;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function3;

public final class ModifyIfModifierLambda implements Function3 {
   @Override
   public final Object invoke(Object modifierArg, Object composerArg, Object changedArg) {
      Modifier modifier = (Modifier) modifierArg;
      Composer composer = (Composer) composerArg;
      TraceHooks.startTracedGroup((Integer) changedArg, modifier, "$this$modifyIf", composer, 1724635631);

      Modifier result = e0.h3_2.s(modifier);

      // Must stay paired with the startTracedGroup call above.
      composer.endReplaceGroup();
      return result;
   }
}
