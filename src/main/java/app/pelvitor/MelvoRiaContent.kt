/*
 * Builds a hide-and-seek scene from one MelvoRiaInteractive each time invoke runs with a scope, a
 * composer and a change mask. If interactive is null, it builds nothing beyond bookkeeping. First
 * it sizes a TrayLayout from the available width, stores it in backgroundState, and reports the
 * background image size and the box size through onSizeChanged. Then it draws, in this order, the
 * background, every moshling with its hint and sparkle, the tray, the flying and collected
 * moshling copies, the magnifier control and the completion overlay. The caller's MutableState
 * fields steer which branches are drawn, so changing them elsewhere changes what the next invoke
 * produces. Objects handed to child calls are kept through composer.g and composer.E and are
 * rebuilt only when the values they capture are reported changed.
 */
package app.pelvitor

import android.content.Context
import android.graphics.BitmapFactory

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt

import animations.LottieAnimations

import b2.c1_2
import b2.c2_2

import com.google.android.gms.internal.play_billing.d2_2
import com.jalromex.sleepstories.domain.MelvoRiaInteractive

import common.StateLambda

import display.ScreenDensity

import layout.b3_2
import layout.f2_2
import layout.h3_2
import layout.q2_2

import androidx.compose.runtime.MutableState
import f1.c5_2
import f1.i5_2
import androidx.compose.runtime.MutableFloatState

import modifiers.TapModifier

import moshlings.HiddenMoshling

import n0.r3_2

import screens.CompletionOverlay
import screens.ScreenMetrics
import screens.WrappedAction

import theme.AppColors

import utils.ColorUtils
import utils.DisplayUnits

import y.i1_2
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.BiasAlignment

/**
 * Holds every input the scene needs as constructor values and is used as a three-argument
 * function. The states are read here, and backgroundState is also written, so the caller owns them
 * and sees the TrayLayout this object stores.
 */
class MelvoRiaContent(
    val interactive: MelvoRiaInteractive?,
    val layout: ScreenMetrics,
    val columns: Int,
    val isExpanded: Boolean,
    val context: Context,
    val onSizeChanged: (Int, Int, Int, Int) -> Unit,
    val moshlings: List<HiddenMoshling>,
    val hints: List<HiddenMoshling>,
    val selectedMoshling: MutableState<HiddenMoshling?>,
    val touchState: w.c_2<*, *>,
    val hintState: MutableState<HiddenMoshling?>,
    val sparkleState: MutableState<HiddenMoshling?>,
    val magnifierState: MutableState<HiddenMoshling?>,
    val showMagnifier: MutableState<Boolean>,
    val onMagnifierDismiss: () -> Unit,
    val backgroundState: MutableState<TrayLayout?>,
    val moshlingLayout: c5_2<*>,
    val onMoshlingTap: MutableFloatState,
    val onMoshlingLongPress: MutableFloatState,
    val pageState: MutableState<c1_2>,
    val magnifierOffset: w.c_2<*, *>,
    val onHintTap: (HiddenMoshling) -> Unit,
    val selectedOffset: w.c_2<*, *>?,
    val isInteractive: Boolean,
    val onMagnifierTap: () -> Unit,
    val onMagnifierDrag: () -> Unit,
    val magnifierContent: Function3<*, *, *, *>,
    val magnifierEnabled: MutableState<Boolean>,
    val magnifierSize: MutableState<IntOffset>,
    val magnifierDragState: MutableState<*>,
    val magnifierAnchor: MutableFloatState,
    val magnifierTop: MutableFloatState,
    val magnifierBottom: MutableFloatState,
) : (Any?, Any?, Any?) -> Any? {

    /**
     * Takes untyped arguments to fit the (Any?, Any?, Any?) -> Any? shape. The casts below throw
     * ClassCastException for any other scope, composer or mask type, and the result is always
     * Unit.
     */
    override fun invoke(scopeArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val scope = scopeArg as e0.w_2
        val composer = composerArg as f1.q_2
        var changed = changedArg as Int
        // When bits 2 and 4 of the mask are both clear, the scope's status is added: 4 if
        // composer.L(scope) is true, else 2. For example, a mask of 0 becomes 4. A mask of 18
        // already has bit 2 set and stays as it is.
        if ((changed and 6) == 0) {
            changed = changed or if (composer.L(scope)) 4 else 2
        }
        // The second argument is false only when the 0x13 bits equal exactly 18, so a mask of 4
        // gives true and 18 gives false. When composer.B returns false, the whole body is skipped.
        if (composer.B(changed and 1, (changed and 0x13) != 18)) {
            val maxWidth = scope.c()
            val maxHeight = scope.a()
            if (interactive != null) {
                composer.M(-1862792377)
                // The tray width is the full width minus this inset on both sides. With a width of
                // 400, a margin of 24 and an overlap of 8, the inset is 16 and the tray gets 368.
                val sideInset = layout.frame.margin - layout.overlap
                val trayLayout = TrayLayout(maxWidth - sideInset * 2, columns, isExpanded)
                // This write comes before the tray branch further down, which reads
                // backgroundState back, so that branch works with the layout made on this run.
                backgroundState.value = trayLayout

                // inJustDecodeBounds makes BitmapFactory read only the image header and fill
                // outWidth and outHeight without allocating pixels. inScaled set to false keeps
                // density scaling from changing those numbers.
                val options = BitmapFactory.Options()
                options.inScaled = false
                options.inJustDecodeBounds = true
                BitmapFactory.decodeFile(interactive.backgroundImage, options)

                val heightPx = DisplayUnits.dpToPx(maxHeight, context)
                val widthPx = DisplayUnits.dpToPx(maxWidth, context)
                val scale = ScreenDensity.scale
                // Arguments go as image width and image height, then box height and box width in
                // pixels, so the order of the second pair is flipped. Image sizes are divided by
                // ScreenDensity.scale and truncated: a 2048 by 1536 image with a scale of 2.0
                // reports 1024 and 768.
                onSizeChanged(
                    (options.outWidth / scale).toInt(),
                    (options.outHeight / scale).toInt(),
                    heightPx.toInt(),
                    widthPx.toInt(),
                )

                val center = u1.d_2.a_2.e
                val modifier = u1.j_2.a_2.a
                val backgroundModifier = h3_2.d(scope.d(modifier, center), 1.0F)
                // The request uses the Context read through composer.z, not the constructor's
                // context. Its field c is set to the same background path whose bounds were
                // decoded above.
                val localContext = composer.z(AndroidCompositionLocals_androidKt.b_4) as Context
                val requestBuilder = oa.h_2.a_2(localContext)
                requestBuilder.c = interactive.backgroundImage
                val request = requestBuilder.a()
                ea.x_2.b(request, "hide and seek background", backgroundModifier, s2.j_2.a_2.a, composer, 1572912, 4024)

                composer.M(-337146783)
                val count = moshlings.size
                val topStart = u1.d_2.a_2.a
                val empty = f1.q_2.a_2.a
                var index = 0
                // A single pass over moshlings draws, for each item, the scene copy and hint, then
                // the sparkle. index runs from 0 to count - 1, and an empty list draws nothing
                // here.
                while (index < count) {
                    val moshling = moshlings[index]
                    // Moshlings that were already found are not drawn in the scene.
                    if (hints.any { it.id == moshling.id }) {
                        composer.M(388057999)
                        composer.C()
                    } else {
                        composer.M(399503013)
                        // The hint composition and its progress are requested for every unfound
                        // moshling, selected or not. Only the drawing of the hint box below
                        // depends on the selection.
                        val hintComposition = ya.b0_2.c(ya.s_2.a_2("hint.json"), composer, 6)
                        val hintAnimation = LottieAnimations.animateProgress(
                            hintComposition.value as ua.h_2?, true, 1000, composer, 956,
                        )
                        // The hint box is drawn only when a moshling is selected and its id
                        // matches this one. In both other cases the same group key is used with
                        // nothing inside.
                        val selected = selectedMoshling.value
                        if (selected != null) {
                            if (moshling.id == selected.id) {
                                composer.M(399994146)
                                val image = moshling.image
                                val position = moshling.position
                                // The hint box is the image size converted to dp plus 40 on each
                                // axis, so a 50 by 30 dp image gets a 90 by 70 box.
                                val hintWidth = DisplayUnits.pxToDp(image.width.toFloat(), context) + 40
                                val hintHeight = DisplayUnits.pxToDp(image.height.toFloat(), context) + 40
                                val sizedModifier = scope.d(h3_2.m(modifier, hintWidth, hintHeight), topStart)
                                // The box is centred on the image: the image centre in pixels is
                                // converted to dp and half the box size is subtracted. With an
                                // image 50 dp wide centred at 175 dp, the 90 dp box starts at 130
                                // dp, which is 20 dp left of the image's own edge.
                                val hintX = DisplayUnits.pxToDp(image.width / 2.0F + position.x, context) - hintWidth / 2
                                val hintModifier = f2_2.c(
                                    sizedModifier,
                                    hintX,
                                    DisplayUnits.pxToDp(image.height / 2.0F + position.y, context) - hintHeight / 2,
                                )
                                val hintLottie = hintComposition.value as ua.h_2?
                                val progressChanged = composer.L(hintAnimation)
                                var progress = composer.g()
                                // The HintProgress is reused from composer.g unless composer.L
                                // reports hintAnimation as changed or the slot holds the empty
                                // marker. In those cases a new one is made and stored with
                                // composer.E.
                                if (progressChanged || progress === empty) {
                                    progress = HintProgress(hintAnimation)
                                    composer.E(progress)
                                }
                                ya.i_2.a(
                                    hintLottie, progress as HintProgress, hintModifier, false, false, false, false, null,
                                    false, null, null, null, false, false, null, null, false, composer, 0, 0, 131064,
                                )
                            } else {
                                composer.M(388057999)
                            }
                        } else {
                            composer.M(388057999)
                        }
                        composer.C()

                        val image = moshling.image
                        val position = moshling.position
                        val painter = g2.a_2(b2.h0_2(image))
                        // Unlike the hint, the image is placed with its top-left corner at its raw
                        // position converted to dp.
                        val imageModifier = f2_2.c(
                            scope.d(modifier, topStart),
                            DisplayUnits.pxToDp(position.x, context),
                            DisplayUnits.pxToDp(position.y, context),
                        )
                        val dragged = hintState.value
                        // The scene copy becomes fully transparent only while touchState.e() is
                        // true and hintState holds a moshling with this id. That is the same
                        // condition under which the collected copy further down is drawn opaque,
                        // so the two are never both opaque for that id.
                        val alpha = if (touchState.e() && dragged != null && dragged.id == moshling.id) 0.0F else 1.0F
                        i1_2.a(painter, "moshling", d2_2.a(imageModifier, alpha), null, null, 0.0F, null, composer, 56, 120)
                        composer.C()
                    }

                    // The sparkle part runs for every moshling, found ones included, because it
                    // sits outside the hints check.
                    val sparkleComposition = ya.b0_2.c(ya.s_2.a_2("appear-sparkle2-optimized.json"), composer, 6)
                    val sparkleLottie = sparkleComposition.value as ua.h_2?
                    val sparkling = sparkleState.value
                    // The progress flag is true only for the moshling whose id equals the
                    // sparkleState value. Every other moshling still gets a progress object, with
                    // false as the flag.
                    val sparkleProgress = LottieAnimations.animateProgress(
                        sparkleLottie, sparkling != null && sparkling.id == moshling.id, 1, composer, 956,
                    )
                    // While any sparkleState is set and this moshling's progress value is below 1,
                    // a sparkle box exists for it. The alpha set just below is 1 only for the
                    // matching id, so the boxes for other moshlings are present but transparent.
                    if (sparkleState.value != null && (sparkleProgress.value as Number).toFloat() < 1.0F) {
                        composer.M(402975633)
                        // The sparkle box is a fixed 200 by 200 dp, and subtracting 100 from the
                        // image centre on each axis centres it. An image centred at 175 by 90 dp
                        // puts the box at 75 by -10.
                        val sizedModifier = scope.d(h3_2.m(modifier, 200.0F, 200.0F), topStart)
                        val image = moshling.image
                        val sparkleX = DisplayUnits.pxToDp(image.width / 2.0F + moshling.position.x, context)
                        val offsetModifier = f2_2.c(
                            sizedModifier,
                            sparkleX - 100,
                            DisplayUnits.pxToDp(image.height / 2.0F + moshling.position.y, context) - 100,
                        )
                        val current = sparkleState.value
                        val sparkleModifier = d2_2.a(
                            offsetModifier,
                            if (current != null && current.id == moshling.id) 1.0F else 0.0F,
                        )
                        val currentLottie = sparkleComposition.value as ua.h_2?
                        val progressChanged = composer.L(sparkleProgress)
                        var progress = composer.g()
                        // Same reuse rule as the hint: a new StateLambda over sparkleProgress is
                        // made only when that value is reported changed or the slot is empty.
                        if (progressChanged || progress === empty) {
                            progress = StateLambda(1, sparkleProgress)
                            composer.E(progress)
                        }
                        ya.i_2.a(
                            currentLottie, progress as StateLambda, sparkleModifier, false, false, false, false, null,
                            false, null, null, null, false, false, null, null, false, composer, 0, 0, 131064,
                        )
                        composer.C()
                    } else {
                        composer.M(388057999)
                        composer.C()
                    }
                    index++
                }
                composer.C()

                val tray = backgroundState.value
                // A null tray leaves an empty group and skips the whole tray.
                if (tray == null) {
                    composer.M(404253049)
                    composer.C()
                } else {
                    composer.M(404253050)
                    val shape = c2_2.a
                    // Expanded layouts show the tray as a row near the bottom, others as a column on the right.
                    if (isExpanded) {
                        composer.M(-96232806)
                        val baseModifier = h3_2.u(modifier, 3)
                        // The offset object is rebuilt when composer.L reports either
                        // moshlingLayout or tray as changed, because RowTrayOffset captures both.
                        val offsetChanged = composer.L(moshlingLayout) or composer.L(tray)
                        var offset = composer.g()
                        if (offsetChanged || offset === empty) {
                            offset = RowTrayOffset(moshlingLayout, tray)
                            composer.E(offset)
                        }
                        // Layers, in this order: the offset, the result of u1.p_2.a with
                        // m0.g_2.b(60), the trayBackground colour with shape, and the four tray
                        // paddings. The result is aligned at bias 0 horizontally and 0.9
                        // vertically, which is centred and near the bottom edge.
                        val trayModifier = scope.d(
                            q2_2.i(
                                y.p_2.b(
                                    u1.p_2.a(f2_2.b(baseModifier, offset as RowTrayOffset), m0.g_2.b(60)),
                                    AppColors.trayBackground,
                                    shape,
                                ),
                                tray.paddingStart, tray.paddingTop, tray.paddingEnd, tray.paddingBottom,
                            ),
                            BiasAlignment(0.0F, 0.9F),
                        )
                        val measurePolicy = b3_2.a(e0.c_2.f, u1.d_2.a_2.k, composer, 54)
                        val keyHash = composer.w().hashCode()
                        val localMap = composer.y()
                        val materialized = u1.i_2.d(composer, trayModifier)
                        val factory = u2.g_2.a_2.b_4
                        // If composer.u() is null, f1.l.b() runs and a NullPointerException is
                        // thrown, so the tray is not built without it.
                        if (composer.u() == null) {
                            f1.l.b()
                            throw NullPointerException()
                        }
                        composer.s()
                        // composer.m() chooses between composer.D with the factory and composer.A.
                        // The five i5_2 calls that follow keep this order, and the span from
                        // composer.s to composer.J wraps the tray contents.
                        if (composer.m()) {
                            composer.D(factory)
                        } else {
                            composer.A()
                        }
                        i5_2.c(composer, u2.g_2.a_2.f_4, measurePolicy)
                        i5_2.c(composer, u2.g_2.a_2.e_4, localMap)
                        i5_2.a(composer, keyHash, u2.g_2.a_2.g)
                        i5_2.b(composer, u2.g_2.a_2.h)
                        i5_2.c(composer, u2.g_2.a_2.d_4, materialized)
                        // Unlike the offset, the positions object is created only when the slot is
                        // empty and is never rebuilt, so it keeps the two MutableFloatState
                        // instances it first captured.
                        var onPositioned = composer.g()
                        if (onPositioned === empty) {
                            onPositioned = RowTrayPositions(onMoshlingTap, onMoshlingLongPress)
                            composer.E(onPositioned)
                        }
                        // The tray gets the found moshlings from hints, hintState, the layout and
                        // pageState.value.a. The page it receives therefore follows whatever
                        // pageState holds on this run.
                        CollectionTray.content(
                            columns, hintState, hints, onPositioned as RowTrayPositions, tray,
                            pageState.value.a, composer, 3072,
                        )
                        composer.J()
                        composer.C()
                    } else {
                        // Mirrors the row branch, but with ColumnTrayOffset, ColumnTrayPositions
                        // and a measure policy from e0.y_2.a. The bias is 0.95 horizontally and 0
                        // vertically, so the tray is vertically centred.
                        composer.M(-94337404)
                        val baseModifier = h3_2.u(modifier, 3)
                        val offsetChanged = composer.L(moshlingLayout) or composer.L(tray)
                        var offset = composer.g()
                        if (offsetChanged || offset === empty) {
                            offset = ColumnTrayOffset(moshlingLayout, tray)
                            composer.E(offset)
                        }
                        val trayModifier = scope.d(
                            q2_2.i(
                                y.p_2.b(
                                    u1.p_2.a(f2_2.b(baseModifier, offset as ColumnTrayOffset), m0.g_2.b(60)),
                                    AppColors.trayBackground,
                                    shape,
                                ),
                                tray.paddingStart, tray.paddingTop, tray.paddingEnd, tray.paddingBottom,
                            ),
                            BiasAlignment(0.95F, 0.0F),
                        )
                        val measurePolicy = e0.y_2.a(e0.c_2.c, u1.d_2.a_2.m, composer, 48)
                        val keyHash = composer.w().hashCode()
                        val localMap = composer.y()
                        val materialized = u1.i_2.d(composer, trayModifier)
                        val factory = u2.g_2.a_2.b_4
                        if (composer.u() == null) {
                            f1.l.b()
                            throw NullPointerException()
                        }
                        composer.s()
                        if (composer.m()) {
                            composer.D(factory)
                        } else {
                            composer.A()
                        }
                        i5_2.c(composer, u2.g_2.a_2.f_4, measurePolicy)
                        i5_2.c(composer, u2.g_2.a_2.e_4, localMap)
                        i5_2.a(composer, keyHash, u2.g_2.a_2.g)
                        i5_2.b(composer, u2.g_2.a_2.h)
                        i5_2.c(composer, u2.g_2.a_2.d_4, materialized)
                        var onPositioned = composer.g()
                        if (onPositioned === empty) {
                            onPositioned = ColumnTrayPositions(onMoshlingTap, onMoshlingLongPress)
                            composer.E(onPositioned)
                        }
                        CollectionTray.content(
                            columns, hintState, hints, onPositioned as ColumnTrayPositions, tray,
                            pageState.value.a, composer, 3072,
                        )
                        composer.J()
                        composer.C()
                    }
                    composer.C()
                }

                // The flying copy is drawn only while magnifierState holds a moshling, and it
                // shows that moshling's collectedImage.
                val flying = magnifierState.value
                if (flying == null) {
                    composer.M(408027299)
                    composer.C()
                } else {
                    composer.M(408027300)
                    // Both start values are read again from magnifierState rather than from
                    // flying, and fall back to 0 when the chain yields null.
                    val startX = magnifierState.value?.position?.x ?: 0.0F
                    val startY = magnifierState.value?.position?.y ?: 0.0F
                    val painter = g2.a_2(b2.h0_2(flying.collectedImage))
                    // The box size comes from magnifierOffset.d() read as a2.i_2. For example, a
                    // field a holding the bits of 120f in the high word and 80f in the low word
                    // gives a 120 by 80 pixel box before pxToDp.
                    val boxModifier = scope.d(modifier, topStart)
                    // The animated size packs width and height into the high and low 32 bits.
                    val sizedModifier = h3_2.m(
                        boxModifier,
                        DisplayUnits.pxToDp(Float.fromBits(((magnifierOffset.d() as a2.i_2).a shr 32).toInt()), context),
                        DisplayUnits.pxToDp(Float.fromBits(((magnifierOffset.d() as a2.i_2).a and 0xffffffffL).toInt()), context),
                    )
                    // The offset object is rebuilt when either start coordinate, the flying
                    // moshling or magnifierOffset is reported changed, because
                    // FlyingMoshlingOffset captures all four.
                    val offsetChanged = composer.h(startX) or composer.l(flying) or composer.l(magnifierOffset) or composer.h(startY)
                    var offset = composer.g()
                    if (offsetChanged || offset === empty) {
                        offset = FlyingMoshlingOffset(startX, flying, magnifierOffset, startY)
                        composer.E(offset)
                    }
                    val offsetModifier = f2_2.b(sizedModifier, offset as FlyingMoshlingOffset)
                    // The tap object is an r3_2 built from onHintTap, flying and 3. It is rebuilt
                    // when either of the first two is reported changed.
                    val tapChanged = composer.L(onHintTap) or composer.l(flying)
                    var tap = composer.g()
                    if (tapChanged || tap === empty) {
                        tap = r3_2(onHintTap, flying, 3)
                        composer.E(tap)
                    }
                    // The flying copy is opaque only while magnifierOffset.e() is true. Otherwise
                    // it is transparent but still laid out with TapModifier.tappable.
                    i1_2.a(
                        painter,
                        "moshling",
                        d2_2.a(TapModifier.tappable(offsetModifier, tap as r3_2, 31), if (magnifierOffset.e()) 1.0F else 0.0F),
                        null, null, 0.0F, null, composer, 56, 120,
                    )
                    composer.C()
                }

                // The collected copy follows hintState and draws that moshling's collectedImage.
                val collected = hintState.value
                if (collected == null) {
                    composer.M(409596860)
                    composer.C()
                } else {
                    composer.M(409596861)
                    val painter = g2.a_2(b2.h0_2(collected.collectedImage))
                    val boxModifier = scope.d(modifier, topStart)
                    // Only the width is set, from the high word of selectedOffset's packed value
                    // converted to dp. When selectedOffset is null, the width is 0.
                    val widthModifier = h3_2.k(
                        boxModifier,
                        if (selectedOffset != null) {
                            DisplayUnits.pxToDp(Float.fromBits(((selectedOffset.d() as a2.i_2).a shr 32).toInt()), context)
                        } else {
                            0.0F
                        },
                    )
                    // The offset object s0.f0_2 is built from 2 and touchState, and is rebuilt
                    // only when composer.l reports touchState changed.
                    val touchChanged = composer.l(touchState)
                    var offset = composer.g()
                    if (touchChanged || offset === empty) {
                        offset = s0.f0_2(2, touchState)
                        composer.E(offset)
                    }
                    val offsetModifier = f2_2.b(widthModifier, offset as s0.f0_2)
                    // The tap handler wraps onHintTap with the collected moshling and is remade
                    // when either is reported changed.
                    val tapChanged = composer.L(onHintTap) or composer.l(collected)
                    var tap = composer.g()
                    if (tapChanged || tap === empty) {
                        tap = CollectedMoshlingTap(onHintTap, collected)
                        composer.E(tap)
                    }
                    i1_2.a(
                        painter,
                        "moshling",
                        d2_2.a(TapModifier.tappable(offsetModifier, tap as CollectedMoshlingTap, 31), if (touchState.e()) 1.0F else 0.0F),
                        null, null, 0.0F, null, composer, 56, 120,
                    )
                    composer.C()
                }

                // The magnifier control is built only when moshlings is non-empty, since its image
                // is taken from that list.
                if (!moshlings.isEmpty()) {
                    composer.M(410722471)
                    val boxPolicy = e0.l.d(topStart, false)
                    val keyHash = composer.w().hashCode()
                    val localMap = composer.y()
                    val materialized = u1.i_2.d(composer, modifier)
                    val factory = u2.g_2.a_2.b_4
                    if (composer.u() == null) {
                        f1.l.b()
                        throw NullPointerException()
                    }
                    composer.s()
                    if (composer.m()) {
                        composer.D(factory)
                    } else {
                        composer.A()
                    }
                    i5_2.c(composer, u2.g_2.a_2.f_4, boxPolicy)
                    i5_2.c(composer, u2.g_2.a_2.e_4, localMap)
                    i5_2.a(composer, keyHash, u2.g_2.a_2.g)
                    i5_2.b(composer, u2.g_2.a_2.h)
                    i5_2.c(composer, u2.g_2.a_2.d_4, materialized)
                    // The image is the collectedImage of whatever to.u_2.M returns for moshlings,
                    // cast to HiddenMoshling.
                    val firstImage = (to.u_2.M(moshlings) as HiddenMoshling).collectedImage
                    val enabled = magnifierEnabled.value
                    val size = magnifierSize.value.a
                    val magnifierColor = interactive.magnifierColor
                    // A null magnifierColor leaves the tint null. Otherwise the string is passed
                    // to ColorUtils.parseColor.
                    val tint: c1_2? = if (magnifierColor != null) {
                        ColorUtils.parseColor(magnifierColor)
                    } else {
                        null
                    }
                    val tapChanged = composer.L(onMagnifierTap)
                    var tap = composer.g()
                    // WrappedAction is built from 1 and onMagnifierTap, and is remade only when
                    // onMagnifierTap is reported changed.
                    if (tapChanged || tap === empty) {
                        tap = WrappedAction(1, onMagnifierTap)
                        composer.E(tap)
                    }
                    // dpSize wraps field a of magnifierSize.value, which was read earlier on this
                    // run, in a new IntOffset.
                    val dpSize = IntOffset(size)
                    val dragChanged = composer.L(onMagnifierDrag)
                    var release = composer.g()
                    if (dragChanged || release === empty) {
                        // The release handler also captures magnifierDragState, but it is remade
                        // only when onMagnifierDrag is reported changed.
                        release = MagnifierRelease(magnifierDragState, onMagnifierDrag)
                        composer.E(release)
                    }
                    val contentChanged = composer.L(magnifierContent)
                    var move = composer.g()
                    if (contentChanged || move === empty) {
                        // The move handler captures magnifierContent, the drag state and the
                        // anchor, top and bottom float states. It is remade only when
                        // magnifierContent is reported changed.
                        move = MagnifierMoveHandler(
                            magnifierContent, magnifierDragState, magnifierAnchor, magnifierTop, magnifierBottom,
                        )
                        composer.E(move)
                    }
                    // The first argument is fixed at null and the tenth at true. The tint is null
                    // when the interactive gives no colour.
                    Magnifier.content(
                        null, isExpanded, tint, firstImage, isInteractive, tap as WrappedAction, enabled, dpSize,
                        release as MagnifierRelease, true, move as MagnifierMoveHandler, composer, 805306368,
                    )
                    composer.J()
                } else {
                    composer.M(388057999)
                }
                composer.C()

                // Built last, while showMagnifier is true, with isExpanded and onMagnifierDismiss
                // passed through.
                if (showMagnifier.value) {
                    composer.M(412007607)
                    CompletionOverlay.content(isExpanded, onMagnifierDismiss, composer, 0)
                } else {
                    composer.M(388057999)
                }
                composer.C()
            } else {
                // With no interactive, nothing is drawn, and neither backgroundState nor
                // onSizeChanged is touched.
                composer.M(-1862792378)
            }
            composer.C()
        } else {
            // Runs when composer.B returned false. In that case no field is read or written.
            composer.v()
        }
        return Unit
    }
}
