/*
 * Emits one Compose row node for the expiry info item: a check icon followed by the title text. It
 * lays them out with a row measure policy over a modifier chain built from the caller's modifier,
 * a background color and the content lambda. When the changed flags allow skipping, the whole row
 * is skipped.
 */
package app.ui2;

import androidx.compose.ui.graphics.Color;
import b2.c2_2;

import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;

import androidx.compose.foundation.layout.RowKt;
import androidx.compose.ui.layout.MeasurePolicy;
import layout.h3_2;
import layout.q2_2;

import f1.i5_2;
import androidx.compose.runtime.CompositionLocalMap;

import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;

import theme.PlayerContentComponents;

import kotlin.jvm.functions.Function0;

import v2.s3_2;

import y.h0_2;
import androidx.compose.foundation.ImageKt;

import z0.o6_2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import b2.Colors;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.ui.ComposedModifierKt;

/**
 * Composable for the expiry info content.
 */
public final class ExpiryInfoContent implements Function2 {
    /**
     * Caller-supplied modifier that starts the row's modifier chain.
     */
    public final Modifier modifier;
    /**
     * Passed with the background modifier into h0_2.c. The result is the base of the row modifier.
     */
    public final Function0 content;
    /**
     * Text shown after the icon.
     */
    public final String title;

    public ExpiryInfoContent(Modifier modifier, Function0 content, String title) {
        this.modifier = modifier;
        this.content = content;
        this.title = title;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        int changed = (Integer) changedObject;
        // When the low two bits of changed equal 2, the first argument is false and the composer
        // may skip. For example, changed 2 can skip, while 3 or 0 always runs the body.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            // The chain starts from the caller's modifier tagged with the string "expiry info" and
            // ends with PlayerContentComponents.expiryInfoBackground.
            Modifier background = y.p_2.b(u1.p_2.a(h3_2.v(h3_2.e(s3_2.a(modifier, "expiry info"), 34)), m0.g_2.b(21)),
                    PlayerContentComponents.expiryInfoBackground, c2_2.a);
            Modifier clickable = h0_2.c(15, content, null, background, false);
            // The same 8 is reused as the horizontal padding around the title text.
            float padding = 8;
            Modifier rowModifier = q2_2.j(clickable, 16, 0.0F, padding, 0.0F, 10);
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(e0.c_2.a, u1.d_2.a_2.k, composer, 48);
            // The long composite key hash is folded to an int by Long.hashCode before it is stored
            // on the node.
            int compositeKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer, rowModifier);
            u2.g_2.r.getClass();
            Function0 nodeFactory = u2.g_2.a_2.b_4;
            // If ComposablesKt.invalidApplier() returns, throw null still stops here, so the row is never built without
            // u().
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            // On first composition (inserting) a new node comes from nodeFactory. Later passes
            // reuse the existing node, and the setters below update it either way.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            // Measure policy, locals, key hash and materialized modifier are written onto the
            // current node before its children are emitted.
            i5_2.c(composer, u2.g_2.a_2.f_4, rowPolicy);
            i5_2.c(composer, u2.g_2.a_2.e_4, localMap);
            i5_2.a(composer, compositeKeyHash, u2.g_2.a_2.g);
            i5_2.b(composer, u2.g_2.a_2.h);
            i5_2.c(composer, u2.g_2.a_2.d_4, materializedModifier);
            // The image and text composed between here and endNode become the row's children, in
            // that order.
            androidx.compose.ui.graphics.painter.Painter icon = a3.c_2.a(com.jalromex.sleepstories.R.drawable.ic_ok_check, 6, composer);
            Modifier.Companion baseModifier = Modifier.Companion;
            ImageKt.Image(icon, "icon", h3_2.k(baseModifier, 20), null, null, 0.0F, null, composer, 440, 120);
            Modifier textModifier = q2_2.j(baseModifier, padding, 0.0F, padding, 0.0F, 10);
            TextStyle textStyle = ((Typography) composer.consume(TypographyKt.getLocalTypography())).getBodyMedium();
            long textColor = Colors.d;
            q3.h_2 textAlign = new q3.h_2(6);
            // The title is drawn with the theme's bodyMedium style and the fixed Colors.d color.
            o6_2.b(title, textModifier, textColor, 0L, null, 0L, null, textAlign, 0L, 0, false, 0, 0, null, textStyle, composer,
                    432, 0, 65016);
            // Closes the node opened by startReusableNode. Every executing pass must reach it.
            composer.endNode();
        } else {
            // Skipping keeps the previously emitted row as it is.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
