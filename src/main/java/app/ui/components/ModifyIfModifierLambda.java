package app.ui.components;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/**
 * C() must run after the modifier is built and before the result is returned.
 */
public final class ModifyIfModifierLambda implements fp.q_2 {
   @Override
   public final Object d(Object modifierArg, Object composerArg, Object changedArg) {
      Modifier modifier = (Modifier) modifierArg;
      Composer composer = (Composer) composerArg;
      TraceHooks.startTracedGroup((Integer) changedArg, modifier, "$this$modifyIf", composer, 1724635631);

      Modifier result = e0.h3_2.s(modifier);

      composer.endReplaceGroup();
      return result;
   }
}
