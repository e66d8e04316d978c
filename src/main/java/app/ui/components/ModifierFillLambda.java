package app.ui.components;

/**
 * Produces a new modifier from the incoming one with fraction 1.0F, and C() runs before it is
 * returned.
 */
public final class ModifierFillLambda implements fp.q_2 {
   @Override
   public final Object d(Object modifierArg, Object composerArg, Object changedArg) {
      u1.j_2 modifier2 = (u1.j_2) modifierArg;
      f1.q_2 composer = (f1.q_2) composerArg;
      TraceHooks.startTracedGroup((Integer) changedArg, modifier2, "$this$modifyIf", composer, 2003145027);

      u1.j_2 result = e0.h3_2.c(modifier2, 1.0F);

      composer.C();
      return result;
   }
}
