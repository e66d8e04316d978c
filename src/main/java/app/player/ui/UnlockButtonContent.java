/*
 * Composable content that lays out a full row holding the playback control followed by an unlock
 * button. It emits its own layout node with a row measure policy, then calls PlaybackControl and
 * IconTextButton as children. onPlayClick goes straight to the playback control, while a tap on
 * the button goes through a remembered wrapper around onUnlock.
 */
package app.player.ui;

import app.ui.components.PlaybackState;
import app.ui.components.PlayerComposables;

import app.ui.m7_2;
import androidx.compose.material3.TypographyKt;

import com.jalromex.sleepstories.R;

import androidx.compose.foundation.layout.RowKt;
import androidx.compose.ui.layout.MeasurePolicy;
import layout.h3_2;
import layout.u3_2;
import androidx.compose.foundation.layout.PaddingValues;

import androidx.compose.runtime.Composer;
import f1.i5_2;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.CompositionLocalMap;

import app.codec.u2_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.graphics.painter.Painter;

import kotlin.Unit;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.ComposedModifierKt;

public final class UnlockButtonContent implements Function2 {
    public final PlaybackState state;
    public final float alpha;
    public final Function0 onPlayClick;
    public final Function0 onUnlock;

    public UnlockButtonContent(PlaybackState state, float alpha, Function0 onPlayClick, Function0 onUnlock) {
        this.state = state;
        this.alpha = alpha;
        this.onPlayClick = onPlayClick;
        this.onUnlock = onUnlock;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        // The low two bits of the changed flags decide skipping. For intValue 6, 6 & 3 = 2, so
        // false is passed and the composer may skip to skipToGroupEnd. For intValue 0 or 1 the
        // changed argument is true and the body runs.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            Modifier.a_2 companion = Modifier.a_2.a;
            Modifier fullWidth = h3_2.s(h3_2.d(companion, 1.0f));
            MeasurePolicy rowColumnData = RowKt.rowMeasurePolicy(e0.c_2.g, u1.d_2.a_2.j, composer, 6);
            int i = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap y2Value = composer.getCurrentCompositionLocalMap();
            Modifier decorated = ComposedModifierKt.materializeModifier(composer, fullWidth);
            kotlin.jvm.functions.Function0 aVar = u2.g_2.a_2.b_4;
            // Without a non-null u(), ComposablesKt.invalidApplier() is called and the body goes no further.
            if (composer.getApplier() != null) {
                // startReusableNode must be matched by endNode below, after all children.
                // createNode builds the row node while the composer is inserting, and useNode
                // reuses the existing node on recomposition.
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(aVar);
                } else {
                    composer.useNode();
                }
                i5_2.c(composer, u2.g_2.a_2.f_4, rowColumnData);
                i5_2.c(composer, u2.g_2.a_2.e_4, y2Value);
                i5_2.a(composer, i, u2.g_2.a_2.g);
                i5_2.b(composer, u2.g_2.a_2.h);
                i5_2.c(composer, u2.g_2.a_2.d_4, decorated);
                long backgroundColor = b2.e1_2.c(4290161662L);
                // Emitted first, so the playback control comes before the unlock button in the
                // row.
                PlayerComposables.PlaybackControl(companion, state, alpha, 0L, backgroundColor, 0.0f, 0.0f, onPlayClick, composer, 24582, 104);
                // Replace group around the button's setup, closed by endReplaceGroup before
                // endNode so groups and nodes stay nested.
                composer.startReplaceGroup(1669223055);
                u3_2 u3 = new u3_2(u1.d_2.a_2.k);
                float iconSize = 48;
                // The label text and lock icon are read from resources through the composer each
                // time this branch runs.
                String unlockText = a3.g_2.c(composer, R.string.unlock);
                Painter lockIcon = a3.c_2.a(R.drawable.ic_lock_2, 6, composer);
                long tint = b2.e1_2.c(4287458794L);
                long textColor = b2.e1_2.c(4287458794L);
                PaddingValues defaults = c1.x_2.a;
                c1.w_2 buttonColors = c1.x_2.a(b2.e1_2.c(4294044159L), b2.e1_2.c(4286545791L), 0L, composer, 10);
                u2_2 textStyle = ((m7_2) composer.consume(TypographyKt.getLocalTypography())).i;
                Function0 unlock = onUnlock;
                // Reuse the remembered click lambda unless the unlock action changed
                boolean changed = composer.changed(unlock);
                Object remembered = composer.rememberedValue();
                if (changed || remembered == Composer.a_2.a) {
                    // A new wrapper is built only when onUnlock differs from the last call or the
                    // remembered slot holds Composer.a_2.a. Otherwise the same object is passed,
                    // so IconTextButton sees an unchanged click argument.
                    remembered = new c1.h1_2(3, unlock);
                    composer.updateRememberedValue(remembered);
                }
                PlayerComposables.IconTextButton(u3, (Function0) remembered, false, unlockText, textColor, buttonColors, "subscribe", iconSize, textStyle, lockIcon, new b2.c1_2(tint), composer, 14180352, 56, 516);
                composer.endReplaceGroup();
                composer.endNode();
            } else {
                ComposablesKt.invalidApplier();
                throw null;
            }
        } else {
            // Skipped: nothing is emitted, and the output from the previous composition is kept.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
