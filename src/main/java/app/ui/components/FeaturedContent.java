/*
 * Draws a featured card: a clickable, shadowed box with rounded corners. It stacks a full-size
 * image loaded from $imageUrl, an optional label chip, a gradient across the bottom, a column
 * holding the title and subtitle, and a box where the caller's $content is composed. The outer
 * box, the column and the slot box are each emitted the same way: gather the measure policy, key
 * hash, composition locals and materialized modifier, start a reusable node, then write those four
 * values into it. The column and slot nodes are closed inside the outer box, whose endNode comes
 * last.
 */
package app.ui.components;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.ui2.ComposeButtonsKt;
import app.ui.layout.ComposeHelpers;
import app.ui.modifiers.ClickModifiers;
import app.ui.shadow.ShadowModifiers;
import app.ui.shadow.ShadowStyle;

import com.jalromex.sleepstories.domain.Label;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import u2.g_2$a_2$a;
import u2.g_2$a_2$b;
import u2.g_2$a_2$c;
import u2.g_2$a_2$d;
import u2.g_2$a_2$e;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.BiasAlignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.text.TextStyle;
import b2.Colors;
import coil.size.Precision;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.material3.TypographyKt;

public final class FeaturedContent implements Function2 {
    public final Modifier $modifier;
    public final Function0 $onClick;
    public final String $imageUrl;
    public final Label $label;
    public final String $title;
    public final String $subtitle;
    public final ComposableLambda $content;

    public FeaturedContent(Modifier modifier, Function0 onClick, String imageUrl, Label label, String title,
            String subtitle, ComposableLambda content) {
        $modifier = modifier;
        $onClick = onClick;
        $imageUrl = imageUrl;
        $label = label;
        $title = title;
        $subtitle = subtitle;
        $content = content;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            // Outer card: weighted, shadowed, clipped and clickable.
            Modifier weighted = e0.e_2.a($modifier, 1.17F, false);
            float shadowSize;
            // Java evaluates arguments left to right, so the assignment stores 1 in shadowSize
            // before the second argument reads it, giving 1 for both.
            ShadowStyle shadowStyle = new ShadowStyle(shadowSize = 1, shadowSize, (float) 0.01,
                    b2.e1_2.c(4287752156L));
            RoundedCornerShape cardShape = CardShapes.cardShape;
            // The shadow and the following call share cardShape, so the shadow outline and the
            // card edge match.
            Modifier clipped = u1.p_2.a(ShadowModifiers.dropShadow(weighted, shadowStyle, cardShape), cardShape);
            Function0 onClick = $onClick;
            boolean onClickChanged = composer.changed(onClick);
            Object clickAction = composer.rememberedValue();
            // The click wrapper is remembered and rebuilt only when $onClick changes or the slot
            // is empty. The clickable modifier therefore gets the same action instance across
            // passes while the callback is unchanged.
            if (onClickChanged || clickAction == Composer.Companion.getEmpty()) {
                clickAction = new TileClickAction(0, onClick);
                composer.updateRememberedValue(clickAction);
            }
            Modifier clickable = ClickModifiers.clickable(clipped, (kotlin.jvm.functions.Function0) clickAction, 31);
            // Kept in a local because the label chip and the slot box reuse this alignment.
            BiasAlignment boxAlignment = u1.d_2.a_2.a;
            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(boxAlignment, false);
            // The key hash, local map and materialized modifier are taken before the node starts
            // and written into it right after, in the order shown.
            int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier boxModifier = ComposedModifierKt.materializeModifier(composer, clickable);
            // One node factory serves the outer box, the column and the slot box.
            Function0 nodeFactory = u2.g_2.a_2.b_4;
            // If composer.u() returns null, ComposablesKt.invalidApplier() runs and throw null ends the method before
            // any node is started.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            // A node is created only while the composer inserts. On recomposition, the existing
            // node at this position is reused instead.
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            // The setters are held in locals so the column and slot nodes below can reuse them.
            g_2$a_2$c setMeasurePolicy = u2.g_2.a_2.f_4;
            f1.i5_2.c(composer, setMeasurePolicy, boxPolicy);
            g_2$a_2$e setLocalMap = u2.g_2.a_2.e_4;
            f1.i5_2.c(composer, setLocalMap, localMap);
            Integer keyHashValue = keyHash;
            g_2$a_2$b setKeyHash = u2.g_2.a_2.g;
            f1.i5_2.a(composer, keyHashValue, setKeyHash);
            g_2$a_2$a applyKeyHash = u2.g_2.a_2.h;
            f1.i5_2.b(composer, applyKeyHash);
            g_2$a_2$d setModifier = u2.g_2.a_2.d_4;
            f1.i5_2.c(composer, setModifier, boxModifier);
            // Background image.
            e0.j0_2 fillMaxSize = e0.h3_2.c;
            long contentColor = Colors.d;
            Modifier imageModifier = y.p_2.b(fillMaxSize, contentColor, b2.c2_2.a);
            // The request builder takes the Android Context read from the composition, so this
            // content needs a Context to be provided.
            oa.h_2.a_2 request = new oa.h_2.a_2((Context) composer.consume(AndroidCompositionLocals_androidKt.b_4));
            request.c = $imageUrl;
            // INEXACT lets Coil deliver an image whose size only approximately matches the
            // requested size.
            request.e = Precision.INEXACT;
            request.c(250);
            ea.x_2.b(request.a(), "Featured Content", imageModifier, s2.j_2.a_2.a, composer, 1573296, 4024);
            Label label = $label;
            e0.r_2 boxScope = e0.r_2.a;
            Modifier.Companion modifierCompanion = Modifier.Companion;
            // The null and non-null cases use different group keys so the composer can tell which
            // one ran last. Switching between a label and none replaces the chip group instead of
            // reusing its slots. The empty group keeps endReplaceGroup paired.
            if (label == null) {
                composer.startReplaceGroup(-1990822062);
            } else {
                composer.startReplaceGroup(-1990822061);
                ComposeButtonsKt.LabelChip(boxScope.d(modifierCompanion, boxAlignment), label, composer, 0, 0);
                Unit unit = Unit.INSTANCE;
            }
            composer.endReplaceGroup();
            // Gradient overlay along the bottom.
            Modifier gradientModifier = boxScope.d(e0.h3_2.e(e0.h3_2.d(modifierCompanion, 1.0F), 100),
                    u1.d_2.a_2.h);
            // The array holds Color objects, so each packed long stop goes through Colors.box
            // first. The three stops keep their array order.
            Color[] gradientColors = new Color[3];
            long firstStop = b2.e1_2.b(68411);
            gradientColors[0] = Colors.box(firstStop);
            long secondStop = b2.e1_2.c(2768309051L);
            gradientColors[1] = Colors.box(secondStop);
            long thirdStop = b2.e1_2.c(4278258491L);
            gradientColors[2] = Colors.box(thirdStop);
            // Because it is composed after the image and the chip, this gradient box is drawn
            // above them within the card.
            BoxKt.Box(y.p_2.a(gradientModifier, b2.v0_2.a_2.b(14, q6.d_2.j(gradientColors))), composer, 0);
            // Title and subtitle column.
            Modifier columnModifier = e0.q2_2.j(boxScope.d(modifierCompanion, u1.d_2.a_2.g), 14, 0.0F, 35, 15, 2);
            e0.a0_2 columnPolicy = ColumnKt.columnMeasurePolicy(e0.c_2.c, u1.d_2.a_2.l, composer, 0);
            int columnKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap columnLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier columnNodeModifier = ComposedModifierKt.materializeModifier(composer, columnModifier);
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            f1.i5_2.c(composer, setMeasurePolicy, columnPolicy);
            f1.i5_2.c(composer, setLocalMap, columnLocalMap);
            // The two key-hash steps that run separately for the outer box go through
            // ComposeHelpers.setCompositeKeyHash here. That call receives the composer twice along
            // with both setters.
            ComposeHelpers.setCompositeKeyHash(columnKeyHash, composer, setKeyHash, composer, applyKeyHash);
            f1.i5_2.c(composer, setModifier, columnNodeModifier);
            String title = this.$title;
            // A null title, and below it a null subtitle, is shown as an empty string, so each
            // text call gets a non-null value.
            String titleText = title == null ? "" : title;
            f1.d5_2 localTypography = TypographyKt.getLocalTypography();
            TextStyle titleStyle = ((Typography) composer.consume(localTypography)).getBodyLarge();
            // Both texts use contentColor, the same value given to the image modifier above. They
            // differ only in text and style: bodyLarge here and titleSmall below.
            c1.w6_2.b(titleText, modifierCompanion, contentColor, 0L, null, 0L, null, new q3.h_2(5), 0L, 2, false, 1,
                    0, titleStyle, composer, 432, 24960, 109560);
            e0.k3_2.b(composer, e0.h3_2.e(modifierCompanion, 6));
            String subtitle = $subtitle;
            String subtitleText = subtitle != null ? subtitle : "";
            TextStyle subtitleStyle = ((Typography) composer.consume(localTypography)).getTitleSmall();
            c1.w6_2.b(subtitleText, modifierCompanion, contentColor, 0L, null, 0L, null, new q3.h_2(5), 0L, 2, false,
                    1, 0, subtitleStyle, composer, 432, 24960, 109560);
            // Closes the column. The outer box stays open so the slot box is added as its child.
            composer.endNode();
            // Slot for the caller's content.
            Modifier slotModifier = boxScope.d(modifierCompanion, u1.d_2.a_2.i);
            MeasurePolicy slotPolicy = BoxKt.maybeCachedBoxMeasurePolicy(boxAlignment, false);
            int slotKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap slotLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier slotNodeModifier = ComposedModifierKt.materializeModifier(composer, slotModifier);
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            f1.i5_2.c(composer, setMeasurePolicy, slotPolicy);
            f1.i5_2.c(composer, setLocalMap, slotLocalMap);
            ComposeHelpers.setCompositeKeyHash(slotKeyHash, composer, setKeyHash, composer, applyKeyHash);
            f1.i5_2.c(composer, setModifier, slotNodeModifier);
            Integer slotFlags = 6;
            // The caller's content runs inside the slot node, with the box scope as receiver and 6
            // as its flags value.
            $content.d(boxScope, composer, slotFlags);
            // This endNode closes the slot box, and the next one closes the outer card node
            // started before the image.
            composer.endNode();
            composer.endNode();
        } else {
            // Skipping still advances past the whole card group.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
