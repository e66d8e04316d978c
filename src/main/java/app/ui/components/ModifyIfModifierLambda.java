package app.ui.components;

/**
 * C() must run after the modifier is built and before the result is returned.
 */
public final class ModifyIfModifierLambda implements fp.q_2 {
   @Override
   public final Object d(Object modifierArg, Object composerArg, Object changedArg) {
      u1.j_2 modifier = (u1.j_2) modifierArg;
      f1.q_2 composer = (f1.q_2) composerArg;
      TraceHooks.startTracedGroup((Integer) changedArg, modifier, "$this$modifyIf", composer, 1724635631);

      u1.j_2 result = e0.h3_2.s(modifier);

      composer.C();
      return result;
   }
}
