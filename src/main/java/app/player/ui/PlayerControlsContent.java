/*
 * Draws the player's transport controls in Compose: a column holds the seek slider and, after it,
 * a row with the cast slot, replay, play/pause, forward and loop buttons. Every layout node is
 * opened with startReusableNode, filled through one shared factory and set of setter functions,
 * and closed with endNode in strict nesting, so the column, row and three button boxes close in
 * reverse order of opening. The replay, forward and loop click actions are stored in the composer
 * and rebuilt only when their keys change. When the composer reports nothing to do, the whole body
 * is skipped.
 */
package app.player.ui;

import com.jalromex.sleepstories.R;

import app.ui.m7_2;
import androidx.compose.material3.TypographyKt;
import app.ui.q1_2;

import app.ui.components.DateSliderPanel;
import components.PlayPauseButtonKt;
import components.PlaybackState;

import androidx.compose.foundation.layout.RowKt;
import androidx.compose.ui.layout.MeasurePolicy;
import layout.f2_2;
import layout.h3_2;
import layout.k3_2;

import f1.i5_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;

import kotlin.Unit;

import app.player.CastConnectionState;

import puzzle.IndexedAction;

import kotlin.jvm.functions.Function0;
import u2.g_2$a_2$a;
import u2.g_2$a_2$b;
import u2.g_2$a_2$c;
import u2.g_2$a_2$d;
import u2.g_2$a_2$e;

import uihelper.NodeHelper;
import androidx.compose.ui.BiasAlignment;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.layout.ColumnKt;

/**
 * Holds the values captured for one composition; the lambda only reads them.
 */
public final class PlayerControlsContent implements Function2 {
    /**
     * position and duration are passed only to DateSlider, together with onSeek.
     */
    public final long position;
    public final long duration;
    public final Function1 onSeek;
    public final CastConnectionState castState;
    public final Function0 onCastClick;
    public final Function0 onReplay;
    /**
     * playbackState and progress are handed straight to PlayPauseButton.
     */
    public final PlaybackState playbackState;
    public final float progress;
    public final Function0 onPlayPause;
    public final Function0 onForward;
    public final Function1 onLoopChange;
    /**
     * isLooping both selects the loop icon's tint and keys the remembered loop action, so toggling
     * it rebuilds that action.
     */
    public final boolean isLooping;

    public PlayerControlsContent(long position, long duration, Function1 onSeek, CastConnectionState castState, Function0 onCastClick, Function0 onReplay, PlaybackState playbackState, float progress, Function0 onPlayPause, Function0 onForward, Function1 onLoopChange, boolean isLooping) {
        this.position = position;
        this.duration = duration;
        this.onSeek = onSeek;
        this.castState = castState;
        this.onCastClick = onCastClick;
        this.onReplay = onReplay;
        this.playbackState = playbackState;
        this.progress = progress;
        this.onPlayPause = onPlayPause;
        this.onForward = onForward;
        this.onLoopChange = onLoopChange;
        this.isLooping = isLooping;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // Runs the body unless the flags allow a skip. Example: intValue 2 gives 2 & 3 = 2, so the
        // first argument is false and 2 & 1 = 0, letting the composer skip; intValue 3 gives 3 & 3
        // = 3, so the body runs.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            Modifier.a_2 modifierCompanion = Modifier.Companion;
            Modifier columnModifier = h3_2.d(modifierCompanion, 1.0f);
            // The column's measure policy, key hash, composition locals and materialized modifier
            // are all gathered before the node is started, because the setters below write them
            // onto that node.
            e0.a0_2 policy = ColumnKt.columnMeasurePolicy(e0.c_2.c, u1.d_2.a_2.l, composer, 0);
            int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier customThemeShapeSelector2 = ComposedModifierKt.materializeModifier(composer, columnModifier);
            u2.g_2.r.getClass();
            // This single factory creates every node in the block: the column, the row and the
            // three button boxes.
            Function0 factory = u2.g_2.a_2.b_4;
            // Each node level needs composer.u() to be non-null. Otherwise ComposablesKt.invalidApplier() runs and throw
            // null raises an exception, so no partial layout is returned.
            if (composer.getApplier() != null) {
                // A node is created only while inserting; on recomposition useNode reuses the node
                // already in place. Each of the five starts is matched by an endNode.
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }
                // These setter functions are read once and reused for the row and each box, so
                // every node receives its policy, locals, key hash and modifier in the same order.
                g_2$a_2$c function0 = u2.g_2.a_2.f_4;
                i5_2.c(composer, function0, policy);
                g_2$a_2$e function02 = u2.g_2.a_2.e_4;
                i5_2.c(composer, function02, localMap);
                g_2$a_2$b function12 = u2.g_2.a_2.g;
                i5_2.a(composer, Integer.valueOf(hashCode), function12);
                g_2$a_2$a function2 = u2.g_2.a_2.h;
                i5_2.b(composer, function2);
                g_2$a_2$d function22 = u2.g_2.a_2.d_4;
                i5_2.c(composer, function22, customThemeShapeSelector2);
                Modifier fillModifier = f2_2.d(modifierCompanion, 0.0f, -8, 1);
                // DateSlider is the column's first child, so it comes before the controls row; it
                // gets the raw position and duration along with onSeek.
                DateSliderPanel.DateSlider(fillModifier, this.position, this.duration, this.onSeek, composer, 6);
                Modifier rowModifier = h3_2.s(h3_2.d(modifierCompanion, 1.0f));
                // The row gathers its own policy, key hash, locals and modifier in the same order
                // the column did.
                MeasurePolicy policy2 = RowKt.rowMeasurePolicy(e0.c_2.g, u1.d_2.a_2.k, composer, 54);
                int hashCode2 = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap localMap2 = composer.getCurrentCompositionLocalMap();
                Modifier customThemeShapeSelector4 = ComposedModifierKt.materializeModifier(composer, rowModifier);
                if (composer.getApplier() != null) {
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    i5_2.c(composer, function0, policy2);
                    i5_2.c(composer, function02, localMap2);
                    NodeHelper.setCompositeKeyHash(hashCode2, composer, function12, composer, function2);
                    i5_2.c(composer, function22, customThemeShapeSelector4);
                    // The two branches use separate replace groups with distinct keys, so
                    // switching castState to or from UNAVAILABLE swaps the group's content instead
                    // of reusing slots laid out for the other branch.
                    if (this.castState != CastConnectionState.UNAVAILABLE) {
                        composer.startReplaceGroup(-935542373);
                        RentalPromoItem.Content(this.castState, this.onCastClick, composer, 0);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(-935428262);
                        // This modifier is built with 40, the same argument the three button boxes
                        // use, so the row keeps a slot built like theirs when the cast item is
                        // absent.
                        k3_2.b(composer, h3_2.k(modifierCompanion, 40));
                        composer.endReplaceGroup();
                    }
                    Modifier skipForwardModifier = h3_2.k(modifierCompanion, 40);
                    // The action is rebuilt when onReplay differs from the last composition or
                    // nothing is stored yet. On first composition rememberedValue returns the
                    // empty sentinel, so a new IndexedAction is stored; on a later pass with the
                    // same onReplay, changed is false and the stored instance is reused. changed
                    // must run before rememberedValue on every pass so the slot reads stay
                    // aligned.
                    boolean changed = composer.changed(this.onReplay);
                    Object replayAction = composer.rememberedValue();
                    // The empty sentinel is fetched once and compared against by the replay,
                    // forward and loop checks.
                    q_2$a_2$a companion = Composer.Companion.getEmpty();
                    if (changed || replayAction == companion) {
                        replayAction = new IndexedAction(1, this.onReplay);
                        composer.updateRememberedValue(replayAction);
                    }
                    // The box modifier is rebuilt each pass but receives the same remembered
                    // action while onReplay is unchanged.
                    Modifier replayClickable = y.h0_2.c(15, (kotlin.jvm.functions.Function0) replayAction, null, skipForwardModifier, false);
                    BiasAlignment fab = u1.d_2.a_2.e;
                    // The same alignment is reused for all three button boxes, each getting its
                    // own box measure policy.
                    MeasurePolicy fabPadding = BoxKt.maybeCachedBoxMeasurePolicy(fab, false);
                    int hashCode3 = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap fab2 = composer.getCurrentCompositionLocalMap();
                    Modifier boxModifier = ComposedModifierKt.materializeModifier(composer, replayClickable);
                    if (composer.getApplier() != null) {
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        i5_2.c(composer, function0, fabPadding);
                        i5_2.c(composer, function02, fab2);
                        NodeHelper.setCompositeKeyHash(hashCode3, composer, function12, composer, function2);
                        i5_2.c(composer, function22, boxModifier);
                        // The replay icon and the "15" label are the two children of the replay
                        // box.
                        ImageKt.Image(a3.c_2.a(R.drawable.ic_player_back, 6, composer), "Replay", h3_2.k(modifierCompanion, 33), null, null, 0.0f, null, composer, 440, 120);
                        c1.w6_2.b("15", null, b2.c1_2.d, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, ((m7_2) composer.consume(TypographyKt.getLocalTypography())).k, composer, 390, 0, 131066);
                        // Closes the replay box; the PlayPauseButton that follows is a child of
                        // the row, placed between the replay and forward boxes.
                        composer.endNode();
                        long backgroundShape = b2.e1_2.c(4290161662L);
                        // onPlayPause is passed as it is, without a remembered wrapper like the
                        // other buttons get.
                        PlayPauseButtonKt.PlayPauseButton(modifierCompanion, this.playbackState, this.progress, 0L, backgroundShape, 0.0f, 0.0f, this.onPlayPause, composer, 24582, 104);
                        Modifier bufferForwardModifier = h3_2.k(modifierCompanion, 40);
                        // Same remember pattern as replay, keyed only on onForward.
                        boolean changed2 = composer.changed(this.onForward);
                        Object forwardAction = composer.rememberedValue();
                        if (changed2 || forwardAction == companion) {
                            forwardAction = new w8.b0_2(1, this.onForward);
                            composer.updateRememberedValue(forwardAction);
                        }
                        Modifier forwardClickable = y.h0_2.c(15, (kotlin.jvm.functions.Function0) forwardAction, null, bufferForwardModifier, false);
                        MeasurePolicy fabPadding2 = BoxKt.maybeCachedBoxMeasurePolicy(fab, false);
                        int hashCode5 = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap fab3 = composer.getCurrentCompositionLocalMap();
                        Modifier boxModifier2 = ComposedModifierKt.materializeModifier(composer, forwardClickable);
                        if (composer.getApplier() != null) {
                            composer.startReusableNode();
                            if (composer.getInserting()) {
                                composer.createNode(factory);
                            } else {
                                composer.useNode();
                            }
                            i5_2.c(composer, function0, fabPadding2);
                            i5_2.c(composer, function02, fab3);
                            NodeHelper.setCompositeKeyHash(hashCode5, composer, function12, composer, function2);
                            i5_2.c(composer, function22, boxModifier2);
                            ImageKt.Image(a3.c_2.a(R.drawable.ic_player_forward, 6, composer), "Forward", h3_2.k(modifierCompanion, 33), null, null, 0.0f, null, composer, 440, 120);
                            c1.w6_2.b("15", null, b2.c1_2.d, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, ((m7_2) composer.consume(TypographyKt.getLocalTypography())).k, composer, 390, 0, 131066);
                            composer.endNode();
                            Modifier loopModifier = h3_2.k(modifierCompanion, 40);
                            // The bitwise | makes both changed calls run on every pass; with || a
                            // true first result would skip the second call and shift every later
                            // slot read. The action is rebuilt when either onLoopChange or
                            // isLooping changes.
                            boolean changed3 = composer.changed(this.onLoopChange) | composer.changed(this.isLooping);
                            Object loopAction = composer.rememberedValue();
                            if (changed3 || loopAction == companion) {
                                // The action captures this composition's isLooping, so after a
                                // toggle the key change rebuilds it and the next click passes the
                                // new value, not a stale one.
                                loopAction = new BooleanCallbackAction(this.onLoopChange, this.isLooping);
                                composer.updateRememberedValue(loopAction);
                            }
                            Modifier loopClickable = y.h0_2.c(15, (kotlin.jvm.functions.Function0) loopAction, null, loopModifier, false);
                            MeasurePolicy fabPadding3 = BoxKt.maybeCachedBoxMeasurePolicy(fab, false);
                            int hashCode6 = Long.hashCode(composer.getCompositeKeyHashCode());
                            CompositionLocalMap fab4 = composer.getCurrentCompositionLocalMap();
                            Modifier boxModifier3 = ComposedModifierKt.materializeModifier(composer, loopClickable);
                            if (composer.getApplier() != null) {
                                composer.startReusableNode();
                                if (composer.getInserting()) {
                                    composer.createNode(factory);
                                } else {
                                    composer.useNode();
                                }
                                i5_2.c(composer, function0, fabPadding3);
                                i5_2.c(composer, function02, fab4);
                                NodeHelper.setCompositeKeyHash(hashCode6, composer, function12, composer, function2);
                                i5_2.c(composer, function22, boxModifier3);
                                // Loop icon is tinted with the accent colour while looping is on
                                q1_2.a(a3.c_2.a(R.drawable.ic_loop, 6, composer), "Replay", h3_2.k(modifierCompanion, 30), this.isLooping ? PlayerControlsKt.accentColor : b2.c1_2.d, composer, 440);
                                // Closes, in order, the loop box, the row and the column,
                                // balancing the opens for those nodes.
                                composer.endNode();
                                composer.endNode();
                                composer.endNode();
                            } else {
                                ComposablesKt.invalidApplier();
                                throw null;
                            }
                        } else {
                            ComposablesKt.invalidApplier();
                            throw null;
                        }
                    } else {
                        ComposablesKt.invalidApplier();
                        throw null;
                    }
                } else {
                    ComposablesKt.invalidApplier();
                    throw null;
                }
            } else {
                ComposablesKt.invalidApplier();
                throw null;
            }
        } else {
            // When skipping, the nodes emitted earlier stay in place and none of the captured
            // fields are read.
            composer.skipToGroupEnd();
        }
        // Unit is returned on both the skip path and the drawn path; the only other exit is the
        // exception raised after invalidApplier.
        return Unit.INSTANCE;
    }
}
