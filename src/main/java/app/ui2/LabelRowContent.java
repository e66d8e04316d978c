/*
 * Emits one Compose row node for a label chip, with the label text on a fixed background color.
 * For the Rented label only, the text is followed by a spacer, a tick icon and a second spacer.
 * Composition follows a fixed order: build the row modifier, open or reuse the node, set its
 * policy and modifier, emit the children, then close the node.
 */
package app.ui2;

import b2.c2_2;
import b2.e1_2;
import androidx.compose.ui.graphics.Shape;

import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;

import com.jalromex.sleepstories.domain.Label;

import common.LayoutUtils;

import androidx.compose.foundation.layout.RowKt;
import androidx.compose.ui.layout.MeasurePolicy;
import layout.h3_2;
import layout.q2_2;

import f1.i5_2;
import androidx.compose.runtime.CompositionLocalMap;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.ui.text.font.FontWeight;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import androidx.compose.foundation.ImageKt;

import z0.o6_2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import j3.FontWeights;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.ui.ComposedModifierKt;

/**
 * Composable for the label row content.
 */
public final class LabelRowContent implements Function2 {
    /**
     * Caller's modifier, first in the row's modifier chain.
     */
    public final Modifier modifier;
    /**
     * Background color applied to the clipped row.
     */
    public final long color;
    /**
     * Must be non-null, because its text is read unconditionally below.
     */
    public final Label label;

    public LabelRowContent(Modifier modifier, long color, Label label) {
        this.modifier = modifier;
        this.color = color;
        this.label = label;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        int changed = (Integer) changedObject;
        // If the low two bits of changed are 2, the composer may skip the body and keep the
        // previous row. Any other value runs it.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            Modifier paddedModifier = q2_2.j(h3_2.v(modifier), 0.0F, 10, 0.0F, 0.0F, 13);
            // The radius of 7 fills two of the four shape arguments. The other two are zero.
            float cornerRadius = 7;
            Modifier clippedModifier = u1.p_2.a(paddedModifier, m0.g_2.d(0.0F, cornerRadius, cornerRadius, 0.0F, 9));
            Shape rectangleShape = c2_2.a;
            // Wide layouts get a larger minimum width for the label.
            Modifier rowModifier = h3_2.r(y.p_2.b(clippedModifier, color, rectangleShape),
                    LayoutUtils.isWideScreen(composer) ? 68 : 52, 0.0F, 2);
            // The policy is computed on every executing pass with the flag value 54 and is then
            // set on the node below.
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(e0.c_2.a, u1.d_2.a_2.k, composer, 54);
            int compositeKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer, rowModifier);
            u2.g_2.r.getClass();
            Function0 nodeFactory = u2.g_2.a_2.b_4;
            // With no applier, composition stops here through invalidApplier and the following
            // throw, before any node is started.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            // Reuses the existing node outside of insertion, so the setters below only update
            // changed values.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            i5_2.c(composer, u2.g_2.a_2.f_4, rowPolicy);
            i5_2.c(composer, u2.g_2.a_2.e_4, localMap);
            i5_2.a(composer, compositeKeyHash, u2.g_2.a_2.g);
            i5_2.b(composer, u2.g_2.a_2.h);
            i5_2.c(composer, u2.g_2.a_2.d_4, materializedModifier);
            Modifier.Companion baseModifier = Modifier.Companion;
            Modifier wrappedModifier = h3_2.s(baseModifier);
            float spacing = 4;
            Modifier textModifier = q2_2.j(wrappedModifier, 5, spacing, 0.0F, spacing, 4);
            TextStyle textStyle = ((Typography) composer.consume(TypographyKt.getLocalTypography())).getTitleSmall();
            FontWeight fontWeight = FontWeights.E;
            // A fixed color literal is used for the text, independent of the background color
            // field.
            long textColor = e1_2.c(4278258491L);
            // The label is read once into a local, so the text and the Rented check use the same
            // value.
            Label currentLabel = label;
            // The text uses the theme's titleSmall style with the FontWeights.E weight.
            o6_2.b(currentLabel.getText(), textModifier, textColor, 0L, fontWeight, 0L, null, new q3.h_2(3), 0L, 0, false, 1,
                    0, null, textStyle, composer, 197040, 3072, 56792);
            // Only Label.Rented gets the tick. Any other label emits nothing after the text.
            if (currentLabel == Label.Rented) {
                // The two branches use different group keys. Switching a label to or from Rented
                // therefore replaces the group contents instead of reusing mismatched slots.
                composer.startReplaceGroup(704614546);
                LayoutUtils.HorizontalSpacer(3, composer, 6);
                ImageKt.Image(a3.c_2.a(com.jalromex.sleepstories.R.drawable.ic_tick, 6, composer), "tick",
                        h3_2.k(baseModifier, 16), null, null, 0.0F, null, composer, 440, 120);
                // The trailing spacer reuses the 4 spacing from the text modifier, while the
                // leading spacer is 3.
                LayoutUtils.HorizontalSpacer(spacing, composer, 6);
            } else {
                composer.startReplaceGroup(700550539);
            }
            // Closes whichever replace group the branch opened. It must come before endNode.
            composer.endReplaceGroup();
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
