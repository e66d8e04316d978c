/*
 * Composable lambda that, when showOverlay is true, emits one box-layout node with a scrim
 * background, a remembered click callback and content composed inside it, and emits nothing
 * otherwise. The flag is fixed per instance, so changing it needs a new instance. Compose calls
 * invoke with the composer and a changed-bits int, and the body either runs or its group is
 * skipped as a whole.
 */
package app.navigation3;

import androidx.compose.ui.graphics.Color;
import b2.c2_2;
import androidx.compose.ui.graphics.Shape;

import com.jalromex.sleepstories.ui.main.MainActivity;

import app.interactive2.DefaultProvider;

import layout.h3_2;

import f1.i5_2;
import androidx.compose.runtime.CompositionLocalMap;

import kotlin.Unit;

import androidx.compose.ui.layout.MeasurePolicy;

import y.h0_2;

import z0.a3_2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import b2.Colors;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.ui.ComposedModifierKt;

public final class ConditionalOverlayContent implements Function2 {
  public final boolean showOverlay;

  public ConditionalOverlayContent(boolean showOverlay) {
    this.showOverlay = showOverlay;
  }

  @Override
  public final Object invoke(Object composerObj, Object paramObj) {
    Composer composer = (Composer) composerObj;
    int changed = ((Number) paramObj).intValue();
    int defaultIndex = MainActivity.DEFAULT_INDEX;
    // With changed = 2 the first argument is false, so the body runs only if the composer is not
    // skipping; otherwise skipToGroupEnd keeps the earlier output.
    if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
      if (showOverlay) {
        // Full-size translucent scrim with a centred indicator.
        composer.startReplaceGroup(-603600901);
        long scrimColor = a3.a_2.a(composer, com.jalromex.sleepstories.R.color.transparent_gray_30);
        Shape shape = c2_2.a;
        Modifier.Companion modifier = Modifier.Companion;
        Modifier background = y.p_2.b(modifier, scrimColor, shape);
        // Remembered with no key, so one DefaultProvider is created on first composition and
        // reused on every recomposition of this group.
        Object onClick = composer.rememberedValue();
        if (onClick == Composer.Companion.getEmpty()) {
          onClick = new DefaultProvider(1);
          composer.updateRememberedValue(onClick);
        }
        Modifier clickable = h0_2.c(15, (kotlin.jvm.functions.Function0) onClick, null, background, false).then(h3_2.c);
        MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(u1.d_2.a_2.e, false);
        int compositeKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
        CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
        Modifier materialized = ComposedModifierKt.materializeModifier(composer, clickable);
        kotlin.jvm.functions.Function0 nodeFactory = u2.g_2.a_2.b_4;
        // If u() is null, ComposablesKt.invalidApplier() runs, and should it return, throw null raises
        // NullPointerException.
        if (composer.getApplier() == null) {
          ComposablesKt.invalidApplier();
          throw null;
        }
        // The node is created only while inserting; on recomposition useNode reuses the existing
        // one, and the calls up to endNode update it.
        composer.startReusableNode();
        if (composer.getInserting()) {
          composer.createNode(nodeFactory);
        } else {
          composer.useNode();
        }
        i5_2.c(composer, u2.g_2.a_2.f_4, measurePolicy);
        i5_2.c(composer, u2.g_2.a_2.e_4, localMap);
        i5_2.a(composer, compositeKeyHash, u2.g_2.a_2.g);
        i5_2.b(composer, u2.g_2.a_2.h);
        i5_2.c(composer, u2.g_2.a_2.d_4, materialized);
        a3_2.a(h3_2.k(modifier, 60), Colors.d, 4, 0L, 0, composer, 438);
        composer.endNode();
      } else {
        // A group with a different key is opened even though nothing is emitted, so flipping the
        // flag replaces the group instead of reusing the overlay's slots, and the single
        // endReplaceGroup below closes whichever branch ran.
        composer.startReplaceGroup(-624334290);
      }
      composer.endReplaceGroup();
    } else {
      composer.skipToGroupEnd();
    }
    return Unit.INSTANCE;
  }
}
