/*
 * Composable row of two buttons for the cancel-instructions dialog. When the composer reports no
 * change, invoke skips. Otherwise it emits a row node using RowKt.rowMeasurePolicy, applies its
 * measure policy, locals, key hash and modifier, then adds the two buttons. Each click handler is
 * remembered and rebuilt only when the dialog state or its callback changes. The first button
 * shows HeaderComposable.content and the second shows content built from the data; each hides the
 * dialog before running onPrimary or onSecondary.
 */
package app.managesubscription;

import com.jalromex.sleepstories.data.CancelSubscriptionData;

import androidx.compose.foundation.layout.RowKt;
import androidx.compose.ui.layout.MeasurePolicy;
import layout.h3_2;

import f1.i5_2;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.CompositionLocalMap;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.ui.ComposedModifierKt;

public final class SubscriptionContent implements Function2 {
    public final MutableState showDialog;
    public final Function0 onPrimary;
    public final Function0 onSecondary;
    public final CancelSubscriptionData data;

    public SubscriptionContent(MutableState showDialog, Function0 onPrimary, Function0 onSecondary, CancelSubscriptionData data) {
        this.showDialog = showDialog;
        this.onPrimary = onPrimary;
        this.onSecondary = onSecondary;
        this.data = data;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        int changedFlags = (Integer) o1;
        // Flags with low bits 2 mean no input changed, which allows a skip unless bit 0 forces the
        // run.
        if (composer.shouldExecute((changedFlags & 3) != 2, changedFlags & 1)) {
            Modifier modifier = h3_2.d(e0.q2_2.f(Modifier.Companion, 8), 1.0F);
            MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(e0.c_2.b, u1.d_2.a_2.j, composer, 6);
            int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer, modifier);
            kotlin.jvm.functions.Function0 nodeFactory = u2.g_2.a_2.b_4;
            // Without an applier the node cannot be emitted. invalidApplier throws, and throw null
            // is reached only if it returns.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            // On the first composition at this spot a new node is made with nodeFactory; on
            // recomposition the existing node is reused.
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            // These updates of the measure policy, composition locals, key hash and modifier must
            // run between node creation and endNode.
            i5_2.c(composer, u2.g_2.a_2.f_4, measurePolicy);
            i5_2.c(composer, u2.g_2.a_2.e_4, localMap);
            i5_2.a(composer, keyHash, u2.g_2.a_2.g);
            i5_2.b(composer, u2.g_2.a_2.h);
            i5_2.c(composer, u2.g_2.a_2.d_4, materializedModifier);
            // Each button hides the dialog before running its action
            MutableState state = showDialog;
            boolean stateChanged = composer.changed(state);
            Function0 primary = onPrimary;
            // Bitwise | rather than || makes sure composer.changed runs for both values every
            // time. changed also records the new value, so skipping one call would shift later
            // slots.
            boolean primaryChanged = stateChanged | composer.changed(primary);
            Object primaryAction = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // Rebuilt when an input changed, or on first composition when rememberedValue returns
            // the Empty sentinel. For example, a recomposition with the same state and onPrimary
            // keeps the earlier DismissThenInvoke instance.
            if (primaryChanged || primaryAction == empty) {
                primaryAction = new DismissThenInvoke(state, primary);
                composer.updateRememberedValue(primaryAction);
            }
            z0.g0_2.b((Function0) primaryAction, null, HeaderComposable.content, composer, 805306368, 510);
            boolean stateChanged2 = composer.changed(state);
            Function0 secondary = onSecondary;
            boolean secondaryChanged = stateChanged2 | composer.changed(secondary);
            Object secondaryAction = composer.rememberedValue();
            // The same Empty sentinel check as above covers the first composition of the second
            // slot.
            if (secondaryChanged || secondaryAction == empty) {
                // DismissAction also sets the state to false before running onSecondary.
                secondaryAction = new DismissAction(state, secondary);
                composer.updateRememberedValue(secondaryAction);
            }
            z0.g0_2.b((Function0) secondaryAction, null, n1.j_2.b(416574720, new c9.j_2(2, data), composer), composer, 805306368, 510);
            // Closes the row node opened by startReusableNode; the two buttons emitted in between
            // become its children.
            composer.endNode();
        } else {
            // When skipped, the earlier row and its remembered handlers stay as they were.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
