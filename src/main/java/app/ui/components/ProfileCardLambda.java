package app.ui.components;

import kotlin.Unit;

import theme.Fonts;
import u2.f0_2$a;

public final class ProfileCardLambda implements fp.p_2 {
   public final float width;
   public final long color;
   public final String text;
   public final long textColor;

   public ProfileCardLambda(float width, long color, String text, long textColor) {
      super();
      this.width = width;
      this.color = color;
      this.text = text;
      this.textColor = textColor;
   }

   /**
    * The whole card is emitted only when the check on the low two bits of changedArg passes.
    */
   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      f1.q_2 composer = (f1.q_2) composerArg;
      int intRef = (Integer) changedArg;
      if (composer.B(intRef & 1, (intRef & 3) != 2)) {
         // Full-width via the 1.0F fraction, with the stored width passed on as well.
         u1.j_2 modifier3 = e0.h3_2.e(e0.h3_2.d(u1.j_2.a_2.a, 1.0F), width);
         b2.g2_2 shape = b2.c2_2.a;
         u1.j_2 modifier4 = y.p_2.b(modifier3, this.color, shape);
         u1.f_2 alignment = u1.d_2.a_2.a;
         s2.w0_2 measurePolicy = e0.l.d(alignment, false);
         int keyHash = Long.hashCode(composer.w());
         f1.y2_2 localMap = composer.y();
         u1.j_2 materialized = u1.i_2.d(composer, modifier4);
         u2.g_2.r.getClass();
         f0_2$a constructor = u2.g_2.a_2.b_4;
         // If u() returns null the method never goes on. If b() returns, throw null raises
         // NullPointerException.
         if (composer.u() == null) {
            f1.l.b();
            throw null;
         }
         // Emits the box node, creating it or reusing the existing one.
         composer.s();
         if (composer.m()) {
            composer.D(constructor);
         } else {
            composer.A();
         }
         f1.i5_2.c(composer, u2.g_2.a_2.f_4, measurePolicy);
         f1.i5_2.c(composer, u2.g_2.a_2.e_4, localMap);
         f1.i5_2.a(composer, keyHash, u2.g_2.a_2.g);
         f1.i5_2.b(composer, u2.g_2.a_2.h);
         f1.i5_2.c(composer, u2.g_2.a_2.d_4, materialized);
         // The text gets padding of 10 and the same alignment as the box.
         u1.j_2 paddedModifier = e0.q2_2.f(e0.h3_2.c, 10);
         u1.j_2 textModifier = e0.r_2.a.d(paddedModifier, alignment);
         j3.u_2 fontFamily = Fonts.fontFamily;
         j3.c0_2 fontWeight = j3.c0_2.E;
         long fontSize = jq.b_2.d(14);
         f3.u2_2 textStyle = new f3.u2_2(0L, fontSize, fontWeight, fontFamily, 0L, 0, 0L, 16777177);
         // Uses the fixed 14 size and the bold weight chosen above, with the stored text color.
         c1.w6_2.b(this.text, textModifier, this.textColor, 0L, null, 0L, null, null, 0L, 0, false, 2, 0,
                 textStyle, composer, 0, 24576, 114680);
         // Paired with the s() call above; both run only in the emitting branch.
         composer.J();
      } else {
         composer.v();
      }
      return Unit.INSTANCE;
   }
}
