package app.ui.components;

import kotlin.Unit;

public final class CheckIconLambda implements fp.p_2 {
   public final fp.l errorCondition;
   public final f1.b2_2 errorState;
   public final f1.b2_2 validState;
   public final f1.b2_2 loadingState;
   public final f1.b2_2 visibleState;

   public CheckIconLambda(fp.l errorCondition, f1.b2_2 errorState, f1.b2_2 validState, f1.b2_2 loadingState, f1.b2_2 visibleState) {
      super();
      this.errorCondition = errorCondition;
      this.errorState = errorState;
      this.validState = validState;
      this.loadingState = loadingState;
      this.visibleState = visibleState;
   }

   /**
    * Null values held by the states throw NullPointerException when unboxed.
    */
   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      f1.q_2 composer = (f1.q_2) composerArg;
      int intVal = (Integer) changedArg;
      if (composer.B(intVal & 1, (intVal & 3) != 2)) {
         // The error icon is drawn only when neither state is set and errorCondition is present.
         if (((Boolean) errorState.getValue()) || (Boolean) validState.getValue() || errorCondition == null) {
            // The ok icon also needs the visible flag and a present errorCondition.
            if ((Boolean) visibleState.getValue() && errorCondition != null) {
               composer.M(1944018684);
               y.i1_2.a(a3.c_2.a(com.jalromex.sleepstories.R.drawable.ic_ok_check, 6, composer), "", null, null, null,
                       0.0F, null, composer, 56, 124);
            } else {
               composer.M(1933777958);
            }
         } else {
            composer.M(1943022809);
            y.i1_2.a(a3.c_2.a(com.jalromex.sleepstories.R.drawable.ic_error_check, 6, composer), "", null, null, null,
                    0.0F, null, composer, 56, 124);
         }

         composer.C();
      } else {
         composer.v();
      }
      return Unit.INSTANCE;
  }
}
