package app.ui.components;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionLambda implements Function0 {
   public final int kind;
   public final Object payload;

   public ActionLambda(int kind, Object payload) {
      this.kind = kind;
      this.payload = payload;
   }

   /**
    * Kind 0 runs the payload callback and returns Unit. The library lambda the shrinker merged into
    * this class (a scroll node's semantics reading its scroll state's value as a float) is taken out.
    */
   @Override
   public final Object invoke() {
      switch (kind) {
         default: {
            ((kotlin.jvm.functions.Function0) payload).invoke();
            return Unit.INSTANCE;
         }
      }
   }
}
