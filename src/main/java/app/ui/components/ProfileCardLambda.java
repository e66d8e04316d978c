/*
 * Compose content lambda that emits a box holding text: the box modifier is built from the stored
 * width, color and a shape, and the text gets a 14 sp style and the stored text color. The box
 * node is created on first composition and reused afterwards, with its measure policy, locals, key
 * hash and modifier handed over on each run.
 */
package app.ui.components;

import kotlin.Unit;

import theme.Fonts;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.BiasAlignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;
import f3.TextStyles;
import j3.FontWeights;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.compose.ui.ComposedModifierKt;

public final class ProfileCardLambda implements Function2 {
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

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer) composerArg;
      int intRef = (Integer) changedArg;
      if (composer.shouldExecute((intRef & 3) != 2, intRef & 1)) {
         Modifier modifier3 = e0.h3_2.e(e0.h3_2.d(Modifier.Companion, 1.0F), width);
         Shape shape = b2.c2_2.a;
         Modifier modifier4 = y.p_2.b(modifier3, this.color, shape);
         BiasAlignment alignment = u1.d_2.a_2.a;
         MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(alignment, false);
         // Folds the 64-bit composite key hash into an int with Long.hashCode before it is passed
         // on.
         int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
         CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
         Modifier materialized = ComposedModifierKt.materializeModifier(composer, modifier4);
         u2.g_2.r.getClass();
         Function0 constructor = u2.g_2.a_2.b_4;
         // invalidApplier throws, so the throw null only ends this path for the compiler.
         if (composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
            throw null;
         }
         // Emits the box node, creating it or reusing the existing one.
         composer.startReusableNode();
         if (composer.getInserting()) {
            composer.createNode(constructor);
         } else {
            composer.useNode();
         }
         // The measure policy, local map, key hash and materialized modifier are each handed to
         // f1.i5_2 together with a u2.g_2.a_2 field, between the node start above and endNode
         // below.
         f1.i5_2.c(composer, u2.g_2.a_2.f_4, measurePolicy);
         f1.i5_2.c(composer, u2.g_2.a_2.e_4, localMap);
         f1.i5_2.a(composer, keyHash, u2.g_2.a_2.g);
         f1.i5_2.b(composer, u2.g_2.a_2.h);
         f1.i5_2.c(composer, u2.g_2.a_2.d_4, materialized);
         Modifier paddedModifier = e0.q2_2.f(e0.h3_2.c, 10);
         // The same alignment object feeds both the box measure policy and the text's modifier.
         Modifier textModifier = e0.r_2.a.d(paddedModifier, alignment);
         FontFamily fontFamily = Fonts.fontFamily;
         FontWeight fontWeight = FontWeights.E;
         long fontSize = TextUnitKt.getSp(14);
         TextStyle textStyle = TextStyles.create(0L, fontSize, fontWeight, fontFamily, 0L, 0, 0L, 16777177);
         c1.w6_2.b(this.text, textModifier, this.textColor, 0L, null, 0L, null, null, 0L, 0, false, 2, 0,
                 textStyle, composer, 0, 24576, 114680);
         // Closes the node opened by startReusableNode, after the text content has been emitted
         // inside it.
         composer.endNode();
      } else {
         composer.skipToGroupEnd();
      }
      return Unit.INSTANCE;
   }
}
