package app.ui.components;

import kotlin.Unit;

/**
 * The changedBits argument is not kept; headerText always gets flags built from 1.
 */
public final class TextLambda implements fp.p_2 {
   public final u1.j_2 modifier;
   public final float width;
   public final String text;
   public final long color;
   public final long textColor;

   public TextLambda(u1.j_2 modifier, float width, String text, long color, long textColor, int changedBits) {
      super();
      this.modifier = modifier;
      this.width = width;
      this.text = text;
      this.color = color;
      this.textColor = textColor;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {

      f1.q_2 composer = (f1.q_2) composerArg;
      ((Number) changedArg).intValue();
      int changed = f1.j3_2.a(1);

      // Passes the captured values in the order headerText declares them.
      TileComposablesKt.headerText(this.modifier, this.width, this.text, this.color, this.textColor, composer, changed);
      return Unit.INSTANCE;
  }
}
