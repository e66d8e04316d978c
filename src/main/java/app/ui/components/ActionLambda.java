package app.ui.components;

import kotlin.Unit;

public final class ActionLambda implements fp.a_2 {
   public final int kind;
   public final Object payload;

   public ActionLambda(int kind, Object payload) {
      this.kind = kind;
      this.payload = payload;
   }

   /**
    * Kind 0 runs the payload callback and returns Unit. Every other kind returns a float read from
    * the payload.
    */
   @Override
   public final Object invoke() {
      switch (kind) {
         default: {
            return (float) ((y.p2_2) payload).J.a.s();
         }
         case 0: {
            ((kotlin.jvm.functions.Function0) payload).invoke();
            return Unit.INSTANCE;
         }
      }
   }
}
