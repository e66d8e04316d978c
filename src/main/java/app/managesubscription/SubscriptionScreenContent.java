/*
 * Draws one of two composable bodies, chosen by which constructor ran and recorded in kind. The
 * refund form lays out a row with two calls, each given a remembered action that hides the shared
 * visibility state and then runs the confirm or dismiss callback. The card form emits a shadowed
 * container holding an inner column with title text, description text and a labeled button whose
 * click goes through a remembered DelegatingAction. Both forms open and close layout nodes on the
 * Composer and skip all work when the Composer reports nothing to redo.
 */
package app.managesubscription;

import b2.c1_2;
import b2.c2_2;
import b2.e1_2;

import buttons.Buttons;

import app.ui.m7_2;
import androidx.compose.material3.TypographyKt;
import app.ui.w6_2;

import com.jalromex.sleepstories.data.RefundSubscriptionData;

import app.player.ui.CtaKt;
import app.player.ui.DelegatingAction;

import androidx.compose.foundation.layout.RowKt;
import androidx.compose.ui.layout.MeasurePolicy;
import layout.h3_2;

import f1.d5_2;
import f1.i5_2;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.CompositionLocalMap;

import app.codec.u2_2;

import kotlin.Unit;

import shadow.ShadowModifiers;
import shadow.ShadowSpec;

import util.ComposeUtils;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.foundation.layout.ColumnKt;

public final class SubscriptionScreenContent implements Function2 {
    // 0: refund dialog buttons, 1: card with title, description and button
    public final int kind;
    /**
     * Visibility state for kind 0, title for kind 1; the casts in invoke hold only while the field
     * matches the kind.
     */
    public final Object first;
    /**
     * Dismiss callback for kind 0, description for kind 1.
     */
    public final Object second;
    /**
     * Confirm callback for kind 0, button click callback for kind 1; in both it is the key for a
     * remembered action.
     */
    public final Function0 callback;
    /**
     * Refund data for kind 0, button label for kind 1.
     */
    public final Object third;

    /**
     * Argument order differs from field order: onDismiss goes to second and onConfirm to callback.
     */
    public SubscriptionScreenContent(MutableState visibilityState, Function0 onConfirm, Function0 onDismiss, RefundSubscriptionData refundData) {
        this.kind = 0;
        this.first = visibilityState;
        this.callback = onConfirm;
        this.second = onDismiss;
        this.third = refundData;
    }

    /**
     * Card form; the three strings are drawn in the order title, description, label.
     */
    public SubscriptionScreenContent(String title, String description, String buttonLabel, Function0 onButtonClick) {
        this.kind = 1;
        this.first = title;
        this.second = description;
        this.third = buttonLabel;
        this.callback = onButtonClick;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Sentinel returned by the composer for an empty remembered slot
        Object emptySlot = Composer.Companion.getEmpty();
        // Any kind other than 0 falls to the card branch, so only the two constructors keep the
        // casts valid.
        switch (this.kind) {
            case 0: {
                MutableState visibilityState = (MutableState) this.first;
                kotlin.jvm.functions.Function0 onDismiss = (kotlin.jvm.functions.Function0) this.second;
                RefundSubscriptionData refundData = (RefundSubscriptionData) this.third;
                Function0 onConfirm = this.callback;
                Composer composer = (Composer) obj;
                // The second argument is the changed-flags int; shouldExecute gets false as its
                // first argument only when the low two bits equal 2, for example 6 & 3 = 2, and
                // then the Composer may skip straight to the group end.
                int intValue = (Integer) obj2;
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    Modifier rowModifier = h3_2.d(e0.q2_2.f(Modifier.Companion, 8), 1.0f);
                    MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(e0.c_2.b, u1.d_2.a_2.j, composer, 6);
                    // Long.hashCode folds the 64-bit key by XOR of its halves, for example
                    // 0x0000000100000002 gives 1 ^ 2 = 3; this int is handed to the node below.
                    int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                    Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer, rowModifier);
                    // If ComposablesKt.invalidApplier() returns normally, throw null raises NullPointerException, so
                    // nothing below runs when u() is null.
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                        throw null;
                    }
                    // Each startReusableNode must be matched by the endNode after the children;
                    // createNode runs only on first insertion, while useNode reuses the existing
                    // node on recomposition.
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(u2.g_2.a_2.b_4);
                    } else {
                        composer.useNode();
                    }
                    // The measure policy, composition locals, key hash and materialized modifier
                    // computed above are handed to the current node in these calls.
                    i5_2.c(composer, u2.g_2.a_2.f_4, measurePolicy);
                    i5_2.c(composer, u2.g_2.a_2.e_4, localMap);
                    i5_2.a(composer, hashCode, u2.g_2.a_2.g);
                    i5_2.b(composer, u2.g_2.a_2.h);
                    i5_2.c(composer, u2.g_2.a_2.d_4, materializedModifier);
                    // Remembered slots are read by position, so the confirm action must stay
                    // before the dismiss action on every pass; a new DismissDialogAction is built
                    // only when the state or onConfirm changed or the slot is empty, otherwise the
                    // cached instance is reused.
                    boolean confirmChanged = composer.changed(visibilityState) | composer.changed(onConfirm);
                    Object confirmAction = composer.rememberedValue();
                    if (confirmChanged || confirmAction == emptySlot) {
                        confirmAction = new DismissDialogAction(visibilityState, onConfirm);
                        composer.updateRememberedValue(confirmAction);
                    }
                    // The confirm call gets one static content block shared by all instances,
                    // while the dismiss call below gets content built around refundData.
                    z0.g0_2.b((kotlin.jvm.functions.Function0) confirmAction, null, ComposableSingletons$DialogsKt.confirmButtonContent, composer, 805306368, 510);
                    boolean dismissChanged = composer.changed(visibilityState) | composer.changed(onDismiss);
                    Object dismissAction = composer.rememberedValue();
                    if (dismissChanged || dismissAction == emptySlot) {
                        // Same rule, keyed on the state and onDismiss; both actions set the state
                        // to false before their callback runs.
                        dismissAction = new DismissSheetAction(visibilityState, onDismiss);
                        composer.updateRememberedValue(dismissAction);
                    }
                    z0.g0_2.b((kotlin.jvm.functions.Function0) dismissAction, null, n1.j_2.b(1794925630, new RefundButtonContent(refundData), composer), composer, 805306368, 510);
                    composer.endNode();
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                String title = (String) this.first;
                String description = (String) this.second;
                String buttonLabel = (String) this.third;
                Function0 onButtonClick = this.callback;
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                if (composer.shouldExecute((intValue & 3) != 2, 1 & intValue)) {
                    Modifier.a_2 modifier = Modifier.Companion;
                    Modifier wrappedModifier = h3_2.s(modifier);
                    // Equal offsets of 6 on both axes, a third value of 0.01 and a fixed color;
                    // the value built from cornerRadius 12 is passed to both the shadow and the
                    // outer call, so both use one corner size.
                    float shadowOffset = 6;
                    ShadowSpec shadowSpec = new ShadowSpec(shadowOffset, shadowOffset, (float) 0.01, e1_2.c(4287458794L));
                    float cornerRadius = 12;
                    Modifier clippedModifier = u1.p_2.a(ShadowModifiers.shadow(wrappedModifier, shadowSpec, m0.g_2.b(cornerRadius)), m0.g_2.b(cornerRadius));
                    // surfaceColor is used twice: in the call that wraps clippedModifier and again
                    // as an argument to labeledButton.
                    long surfaceColor = c1_2.d;
                    Modifier cardModifier = y.p_2.b(clippedModifier, surfaceColor, c2_2.a);
                    e0.c_2.l verticalArrangement = e0.c_2.c;
                    e0.a0_2 cardPolicy = ColumnKt.columnMeasurePolicy(verticalArrangement, u1.d_2.a_2.l, composer, 0);
                    int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                    Modifier materializedCard = ComposedModifierKt.materializeModifier(composer, cardModifier);
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                        throw null;
                    }
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(u2.g_2.a_2.b_4);
                    } else {
                        composer.useNode();
                    }
                    i5_2.c(composer, u2.g_2.a_2.f_4, cardPolicy);
                    i5_2.c(composer, u2.g_2.a_2.e_4, localMap);
                    i5_2.a(composer, hashCode, u2.g_2.a_2.g);
                    i5_2.b(composer, u2.g_2.a_2.h);
                    i5_2.c(composer, u2.g_2.a_2.d_4, materializedCard);
                    // Inner column nested inside the card node: full width, 20 on each of four
                    // sides in the call below, and its own key hash, locals and modifier.
                    Modifier fullWidthModifier = h3_2.d(modifier, 1.0f);
                    float contentPadding = 20;
                    Modifier paddedModifier = e0.q2_2.i(fullWidthModifier, contentPadding, contentPadding, contentPadding, contentPadding);
                    e0.a0_2 contentPolicy = ColumnKt.columnMeasurePolicy(verticalArrangement, u1.d_2.a_2.m, composer, 48);
                    int contentHashCode = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap contentLocalMap = composer.getCurrentCompositionLocalMap();
                    Modifier materializedContent = ComposedModifierKt.materializeModifier(composer, paddedModifier);
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                        throw null;
                    }
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(u2.g_2.a_2.b_4);
                    } else {
                        composer.useNode();
                    }
                    i5_2.c(composer, u2.g_2.a_2.f_4, contentPolicy);
                    i5_2.c(composer, u2.g_2.a_2.e_4, contentLocalMap);
                    // One helper call here takes both the key hash and the two handles that the
                    // outer node sets through two separate calls.
                    ComposeUtils.setCompositeKeyHash(contentHashCode, composer, u2.g_2.a_2.g, composer, u2.g_2.a_2.h);
                    i5_2.c(composer, u2.g_2.a_2.d_4, materializedContent);
                    // Title, description and button each sit in a replace group with its own key;
                    // each start must meet its end before the next group begins.
                    composer.startReplaceGroup(-1250530834);
                    d5_2 typographyLocal = TypographyKt.getLocalTypography();
                    // Each text reads a different style field from the typography consumed from
                    // the composition local; title and description share one fixed color.
                    u2_2 titleStyle = ((m7_2) composer.consume(typographyLocal)).i;
                    w6_2.b(title, null, e1_2.c(4278258491L), 0L, null, 0L, null, null, 0L, 0, false, 1, 0, titleStyle, composer, 384,
                            24576, 114682);
                    composer.endReplaceGroup();
                    composer.startReplaceGroup(-1250242627);
                    Modifier descriptionModifier = e0.q2_2.j(modifier, 0.0f, 4, 0.0f, 0.0f, 13);
                    u2_2 descriptionStyle = ((m7_2) composer.consume(typographyLocal)).k;
                    w6_2.b(description, descriptionModifier, e1_2.c(4278258491L), 0L, null, 0L, null, new q3.h_2(3), 0L, 0, false, 0, 0, descriptionStyle,
                            composer, 432, 0, 130040);
                    composer.endReplaceGroup();
                    composer.startReplaceGroup(-1249862319);
                    Modifier buttonModifier = e0.q2_2.j(modifier, 0.0f, 16, 0.0f, 0.0f, 13);
                    u2_2 buttonStyle = ((m7_2) composer.consume(typographyLocal)).j;
                    long ctaColor = CtaKt.ctaColor;
                    c1.w_2 buttonColors = c1.x_2.a(ctaColor, ctaColor, 0L, composer, 10);
                    // The click handler is rebuilt only when onButtonClick changes, so
                    // labeledButton keeps receiving the same DelegatingAction across
                    // recompositions.
                    boolean clickChanged = composer.changed(onButtonClick);
                    Object clickAction = composer.rememberedValue();
                    if (clickChanged || clickAction == emptySlot) {
                        clickAction = new DelegatingAction(onButtonClick);
                        composer.updateRememberedValue(clickAction);
                    }
                    Buttons.labeledButton(buttonModifier, (kotlin.jvm.functions.Function0) clickAction, false, buttonLabel, surfaceColor, buttonColors, "cta", 0.0f, buttonStyle, null, null, composer, 1597446, 0,
                            3716);
                    composer.endReplaceGroup();
                    // Two endNode calls close the inner column and then the card, matching the two
                    // startReusableNode calls in reverse order.
                    composer.endNode();
                    composer.endNode();
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
