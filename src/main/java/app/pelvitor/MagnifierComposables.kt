/*
 * Renders a draggable magnifier. MagnifyGlassPanel lays out a full-size box holding a round frame
 * with a sampled bitmap, the MagnifyGlassOverlay glass and an optional ItemLabel, and every size
 * and offset switches on isMagnifyGlassVisible. MagnifyGlassOverlay creates its own state holders
 * once, each when its cached value is the empty marker. It shares offsetX, lockedYPosition,
 * measured size, effectItems and showDeleteZone among MagnifierPositionEffect,
 * MagnifierSizeCallback, MagnifierOffsetCallback and MagnifierDragHandler, then draws
 * MagnifyGlassIcons, an optional ToggleIndicator and a MagnifierItemsLayer. Each composable here
 * builds a dirty mask from its arguments, can skip its body, and stores a Restart object holding
 * its original arguments.
 */
package app.pelvitor

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt

import b2.c2_2
import b2.q0_2

import com.jalromex.sleepstories.R

import layout.f2_2
import layout.h3_2
import layout.q2_2

import androidx.compose.runtime.MutableState
import f1.c1_2
import f1.i5_2
import f1.n2_2
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState

import modifiers.Scaling

import o2.u0_2

import s2.j1_2
import androidx.compose.ui.layout.MeasurePolicy

import theme.AppColors

import units.DpConverter

import v.k0_2

import w.s2_2

import widgets.ItemLabel
import widgets.MagnifierItemsLayer

import y.i1_2
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.unit.IntOffset

/**
 * Each argument owns a three-bit group of changed: modifier 0x6, sizeDp 0x30, offsetPx 0x180,
 * position 0xc00, sensitivity 0x6000, onMagnifyGlassDragged 0x30000, enabled 0x180000,
 * glassPosition 0xc00000, onDragEnded 0x6000000 and showLabel 0x30000000. overlayContent gets its
 * own dirty1. A group the caller left clear is filled with the higher value when its check reports
 * a change, and with the lower value otherwise.
 */
@Suppress("UNCHECKED_CAST")
@SuppressLint("SuspiciousIndentation")
fun MagnifyGlassOverlay(
    modifier: u1.j_2,
    sizeDp: Float,
    offsetPx: Long,
    position: Function3<*, *, *, *>,
    sensitivity: Float,
    onMagnifyGlassDragged: Function0<*>,
    enabled: Boolean,
    glassPosition: IntOffset?,
    onDragEnded: Function0<*>,
    showLabel: Boolean,
    overlayContent: u1.j_2,
    composer: f1.q_2,
    changed: Int
) {
    val composerImpl = composer.q(433969271)
    var dirty: Int
    if ((changed and 6) == 0) {
        dirty = (if (composerImpl.L(modifier)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.h(sizeDp)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.j(offsetPx)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composerImpl.l(position)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composerImpl.h(sensitivity)) 16384 else 8192)
    }
    if ((0x30000 and changed) == 0) {
        dirty = dirty or (if (composerImpl.l(onMagnifyGlassDragged)) 131072 else 65536)
    }
    if ((changed and 0x180000) == 0) {
        dirty = dirty or (if (composerImpl.d(enabled)) 1048576 else 524288)
    }
    if ((changed and 0xc00000) == 0) {
        dirty = dirty or (if (composerImpl.L(glassPosition)) 8388608 else 4194304)
    }
    if ((changed and 0x6000000) == 0) {
        dirty = dirty or (if (composerImpl.l(onDragEnded)) 67108864 else 33554432)
    }
    if ((changed and 0x30000000) == 0) {
        dirty = dirty or (if (composerImpl.d(showLabel)) 536870912 else 268435456)
    }
    val dirty1: Int
    if (composerImpl.L(overlayContent)) {
        dirty1 = 4
    } else {
        dirty1 = 2
    }
    // 0x12492493 keeps bit 0 plus the lower-value bit of every group. 306783378 is that mask
    // without bit 0, so the second argument is false only when all ten groups hold their lower
    // value and dirty1 is 2. A single changed argument forces the body to run.
    if (composerImpl.B(dirty and 1, (dirty and 0x12492493) != 306783378 || (dirty1 and 3) != 2)) {
        val localContext = AndroidCompositionLocals_androidKt.b_4
        // glassSizePx is 35 dp. safePaddingPx is sensitivity plus 78.5 dp, which is 92.5 dp for
        // the panel's shift of 14 and 64.5 dp for -14. Both values feed MagnifierDragHandler and
        // are part of its rebuild check.
        val glassSizePx = DpConverter.dpToPx(35.0f, composerImpl.z(localContext) as Context)
        val context = composerImpl.z(localContext) as Context
        val safePaddingPx = DpConverter.dpToPx(sensitivity + 20.0f + 58.5f, composerImpl.z(localContext) as Context)

        // Remembered state slots
        val empty = f1.q_2.a_2.a
        // Each holder is created only when its cached value is the empty marker, so it persists
        // across passes. rotation, offsetX, lockedYPosition and dragOffset start at 0f; the
        // measured width and height start at 0; effectItems starts at to.w_2.a; showDeleteZone
        // starts at false.
        val rotationCached = composerImpl.g()
        val rotation = (if (rotationCached === empty) y8.c0_2.a(0.0f, composerImpl) else rotationCached) as MutableFloatState
        var itemsCached = composerImpl.g()
        if (itemsCached === empty) {
            itemsCached = mutableStateOf(to.w_2.a)
            composerImpl.E(itemsCached)
        }
        val effectItems = itemsCached as MutableState
        var deleteZoneCached = composerImpl.g()
        if (deleteZoneCached === empty) {
            deleteZoneCached = mutableStateOf(java.lang.Boolean.FALSE)
            composerImpl.E(deleteZoneCached)
        }
        val showDeleteZone = deleteZoneCached as MutableState
        val offsetXCached = composerImpl.g()
        val offsetX = (if (offsetXCached === empty) y8.c0_2.a(0.0f, composerImpl) else offsetXCached) as MutableFloatState
        val offsetYCached = composerImpl.g()
        val lockedYPosition = (if (offsetYCached === empty) y8.c0_2.a(0.0f, composerImpl) else offsetYCached) as MutableFloatState
        var widthCached = composerImpl.g()
        if (widthCached === empty) {
            widthCached = n2_2(0)
            composerImpl.E(widthCached)
        }
        val measuredWidth = widthCached as MutableIntState
        var heightCached = composerImpl.g()
        if (heightCached === empty) {
            heightCached = n2_2(0)
            composerImpl.E(heightCached)
        }
        val measuredHeight = heightCached as MutableIntState
        val dragOffsetCached = composerImpl.g()
        val dragOffset = (if (dragOffsetCached === empty) y8.c0_2.a(0.0f, composerImpl) else dragOffsetCached) as MutableFloatState

        // Animatable recreated whenever the stored x/y change
        val currentX = offsetX.m()
        val currentY = lockedYPosition.m()
        val positionChanged = composerImpl.h(currentX) or composerImpl.h(currentY)
        var animCached = composerImpl.g()
        if (positionChanged || animCached === empty) {
            val startX = offsetX.m().toInt()
            val startY = lockedYPosition.m().toInt()
            // x goes into the high 32 bits and y into the low 32 bits, after truncation to Int.
            // Example: x 120.7 and y -3.2 give 120 in the high word, and -3 masked to 0xFFFFFFFD
            // in the low word.
            val start = IntOffset((startX.toLong() shl 32) or (startY.toLong() and 0xffffffffL))
            val converter = s2_2.g
            animCached = w.c_2(start, converter, null, 12)
            composerImpl.E(animCached)
        }
        val offsetAnim = animCached as w.c_2<*, *>

        // Packed measured width/height state
        val width = measuredWidth.s()
        val height = measuredHeight.s()
        val sizeChanged = composerImpl.i(width) or composerImpl.i(height)
        var sizeCached = composerImpl.g()
        if (sizeChanged || sizeCached === empty) {
            // Packed the same way, with width high and height low. A new MutableState object is
            // stored whenever either int changes, and because measuredSize takes part in the
            // effect's rebuild check below, a size change also yields a new
            // MagnifierPositionEffect.
            val packed = (measuredWidth.s().toLong() shl 32) or (measuredHeight.s().toLong() and 0xffffffffL)
            sizeCached = mutableStateOf(IntOffset(packed))
            composerImpl.E(sizeCached)
        }
        val measuredSize = sizeCached as MutableState
        val isDeleteZoneShown = showDeleteZone.value as Boolean
        // The effect is rebuilt when enabled's group reads 1048576, glassPosition's reads 8388608
        // or sizeDp's reads 32, which are the changed values of those groups. It is also rebuilt
        // when the checks on offsetAnim, context or measuredSize report a change. Because
        // offsetAnim is replaced on every x/y change, moving the glass also produces a new effect.
        val effectChanged = ((dirty and 0x380000) == 1048576) or composerImpl.l(offsetAnim) or
                ((dirty and 0x1c00000) == 8388608) or ((dirty and 0x70) == 32) or
                composerImpl.l(context) or composerImpl.L(measuredSize)
        var effectCached = composerImpl.g()
        if (effectChanged || effectCached === empty) {
            effectCached = MagnifierPositionEffect(
                offsetAnim, enabled, glassPosition, showDeleteZone, sizeDp, context, measuredSize, offsetX,
                lockedYPosition, null
            )
            composerImpl.E(effectCached)
        }
        val effect = effectCached as Function2<Any?, Any?, Any?>
        // Shifting right by 15 moves enabled's group 0x380000 down to 0x70, which is the slot of
        // ToggleIndicator's second argument; enabled is what the label toggle receives.
        val labelFlags = (dirty shr 15) and 0x70
        c1_2.e(isDeleteZoneShown, enabled, effect, composerImpl)

        // Outer box
        val sizedModifier = h3_2.k(modifier, sizeDp)
        val topStart = u1.d_2.a_2.a
        val measurePolicy = e0.l.d(topStart, false)
        val compositeKey = java.lang.Long.hashCode(composerImpl.T)
        val localMap = composerImpl.P()
        val materialized = u1.i_2.d(composerImpl, sizedModifier)
        val constructor = u2.g_2.a_2.b_4
        composerImpl.s()
        if (composerImpl.S) {
            composerImpl.D(constructor)
        } else {
            composerImpl.A()
        }
        val setMeasurePolicy = u2.g_2.a_2.f_4
        i5_2.c(composerImpl, setMeasurePolicy, measurePolicy)
        val setLocalMap = u2.g_2.a_2.e_4
        i5_2.c(composerImpl, setLocalMap, localMap)
        val setCompositeKey = u2.g_2.a_2.g
        i5_2.a(composerImpl, compositeKey, setCompositeKey)
        val applyCompositeKey = u2.g_2.a_2.h
        i5_2.b(composerImpl, applyCompositeKey)
        val setModifier = u2.g_2.a_2.d_4
        i5_2.c(composerImpl, setModifier, materialized)

        // Built once from measuredWidth and measuredHeight and never rebuilt, since those two
        // holders never change identity.
        var sizeCallbackCached = composerImpl.g()
        if (sizeCallbackCached === empty) {
            sizeCallbackCached = MagnifierSizeCallback(measuredWidth, measuredHeight)
            composerImpl.E(sizeCallbackCached)
        }
        val onSizeChanged = sizeCallbackCached as Function1<Any?, Unit>
        val companion = u1.j_2.a_2.a
        val sizeModifier = j1_2.a(companion, onSizeChanged)
        val animChanged = composerImpl.l(offsetAnim)
        var offsetCallbackCached = composerImpl.g()
        // Rebuilt only when offsetAnim changes. It shares dragOffset, offsetX, rotation and
        // effectItems with the rest of this function.
        if (animChanged || offsetCallbackCached === empty) {
            offsetCallbackCached = MagnifierOffsetCallback(offsetAnim, dragOffset, offsetX, rotation, effectItems)
            composerImpl.E(offsetCallbackCached)
        }
        val offsetModifier = f2_2.b(sizeModifier, offsetCallbackCached as Function1<Any?, IntOffset>)
        // The handler is rebuilt when onMagnifyGlassDragged shows 131072, onDragEnded shows
        // 67108864 or position shows 2048, or when safePaddingPx or glassSizePx differ. It writes
        // into the same offsetX, lockedYPosition, showDeleteZone and effectItems holders that the
        // effect and the items layer read.
        val dragChanged = ((dirty and 0x70000) == 131072) or ((dirty and 0xe000000) == 67108864) or
                ((dirty and 0x1c00) == 2048) or composerImpl.h(safePaddingPx) or composerImpl.h(glassSizePx)
        var dragCached = composerImpl.g()
        if (dragChanged || dragCached === empty) {
            dragCached = MagnifierDragHandler(
                onMagnifyGlassDragged, showDeleteZone, offsetX, lockedYPosition, onDragEnded, effectItems, position,
                safePaddingPx, glassSizePx, measuredWidth, measuredHeight
            )
            composerImpl.E(dragCached)
        }
        val gestureModifier = u0_2.a(offsetModifier, Unit, dragCached as PointerInputEventHandler)

        // Draggable glass box
        val innerPolicy = e0.l.d(topStart, false)
        val innerKey = java.lang.Long.hashCode(composerImpl.T)
        val innerLocalMap = composerImpl.P()
        val innerModifier = u1.i_2.d(composerImpl, gestureModifier)
        composerImpl.s()
        if (composerImpl.S) {
            composerImpl.D(constructor)
        } else {
            composerImpl.A()
        }
        i5_2.c(composerImpl, setMeasurePolicy, innerPolicy)
        i5_2.c(composerImpl, setLocalMap, innerLocalMap)
        i5_2.a(composerImpl, innerKey, setCompositeKey)
        i5_2.b(composerImpl, applyCompositeKey)
        i5_2.c(composerImpl, setModifier, innerModifier)
        // Shifting right by 6 and masking with 0xe moves offsetPx's group 0x180 into the first
        // slot of MagnifyGlassIcons.
        MagnifyGlassIcons(offsetPx, composerImpl, (dirty shr 6) and 0xe)
        if (showLabel) {
            // The two showLabel branches use distinct keys. When shown, overlayContent becomes the
            // indicator's modifier and enabled becomes its visibility flag.
            composerImpl.M(-957296635)
            ToggleIndicator(overlayContent, enabled, composerImpl, (dirty1 and 0xe) or labelFlags)
        } else {
            composerImpl.M(-967325569)
        }
        composerImpl.U(false)
        composerImpl.U(true)

        // Items layer aligned to the bottom start
        val bottomStart = u1.d_2.a_2.g
        val alignedModifier = e0.r_2.a.d(companion, bottomStart)
        val layerPolicy = e0.l.d(topStart, false)
        val layerKey = java.lang.Long.hashCode(composerImpl.T)
        val layerLocalMap = composerImpl.P()
        val layerModifier = u1.i_2.d(composerImpl, alignedModifier)
        composerImpl.s()
        if (composerImpl.S) {
            composerImpl.D(constructor)
        } else {
            composerImpl.A()
        }
        i5_2.c(composerImpl, setMeasurePolicy, layerPolicy)
        i5_2.c(composerImpl, setLocalMap, layerLocalMap)
        i5_2.a(composerImpl, layerKey, setCompositeKey)
        i5_2.b(composerImpl, applyCompositeKey)
        i5_2.c(composerImpl, setModifier, layerModifier)
        // Renders whatever list effectItems currently holds, which is the same holder given to
        // MagnifierOffsetCallback and MagnifierDragHandler; the cast expects a List.
        MagnifierItemsLayer.render(effectItems.value as List<*>, composerImpl, 0)
        composerImpl.U(true)
        composerImpl.U(true)
    } else {
        composerImpl.v()
    }
    // The restart object keeps every argument and the original changed value, so a rerun starts
    // from the caller's inputs rather than from the computed dirty mask.
    val scope = composerImpl.W()
    if (scope != null) {
        scope.d = MagnifyGlassOverlayRestart(
            modifier, sizeDp, offsetPx, position, sensitivity, onMagnifyGlassDragged, enabled, glassPosition,
            onDragEnded, showLabel, overlayContent, changed
        )
    }
}

/**
 * Stacks two images in the same place: the magnify drawable with the label "magnify glass" and
 * q0_2 built from offsetPx, then magnify_touch with no label. The panel passes either
 * currentPixelAccent.a or AppColors.MagnifierTint as offsetPx.
 */
fun MagnifyGlassIcons(offsetPx: Long, composer: f1.q_2, changed: Int) {
    val composerImpl = composer.q(1557963279)
    val dirty: Int
    if ((changed and 6) == 0) {
        dirty = (if (composerImpl.j(offsetPx)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    // The body is skipped only when offsetPx's group holds 2 and bit 0 is clear.
    if (composerImpl.B(dirty and 1, (dirty and 3) != 2)) {
        i1_2.a(
            a3.c_2.a(R.drawable.magnify, 6, composerImpl), "magnify glass", null, null, null, 0.0f,
            q0_2(offsetPx, 5), composerImpl, 56, 60
        )
        i1_2.a(
            a3.c_2.a(R.drawable.magnify_touch, 6, composerImpl), null, null, null, null, 0.0f, null,
            composerImpl, 56, 124
        )
    } else {
        composerImpl.v()
    }
    val scope = composerImpl.W()
    if (scope != null) {
        scope.d = MagnifyGlassIconsRestart(offsetPx, changed)
    }
}

/**
 * Every argument check here runs without looking at changed. Bit 6 is always set for modifier, and
 * position goes into dirty1.
 */
fun MagnifyGlassPanel(
    modifier: u1.j_2,
    isMagnifyGlassVisible: Boolean,
    currentPixelAccent: b2.c1_2?,
    sampledImageBitmap: Bitmap?,
    showItemLabel: Boolean,
    onMagnifyGlassDragged: Function0<*>,
    autoScale: Boolean,
    magnifyGlassOffset: IntOffset?,
    onDragEnded: Function0<*>,
    itemLabelVisible: Boolean,
    position: Function3<*, *, *, *>,
    composer: f1.q_2,
    changed: Int
) {
    val composerImpl = composer.q(-1984610170)
    val dirty = changed or 6 or (if (composerImpl.d(isMagnifyGlassVisible)) 32 else 16) or
            (if (composerImpl.L(currentPixelAccent)) 256 else 128) or
            (if (composerImpl.l(sampledImageBitmap)) 2048 else 1024) or
            (if (composerImpl.d(showItemLabel)) 16384 else 8192) or
            (if (composerImpl.l(onMagnifyGlassDragged)) 131072 else 65536) or
            (if (composerImpl.d(autoScale)) 1048576 else 524288) or
            (if (composerImpl.L(magnifyGlassOffset)) 8388608 else 4194304) or
            (if (composerImpl.l(onDragEnded)) 67108864 else 33554432)
    val dirty1: Int
    if (composerImpl.l(position)) {
        dirty1 = 4
    } else {
        dirty1 = 2
    }
    val restartModifier: u1.j_2
    if (composerImpl.B(dirty and 1, (0x12492493 and dirty) != 306783378 || (dirty1 and 3) != 2)) {
        // shift is passed to the overlay as its sensitivity, which sets the drag padding computed
        // there.
        val shift = if (isMagnifyGlassVisible) 14.0f else -14.0f
        val companion = u1.j_2.a_2.a
        val fullSize = h3_2.c(companion, 1.0f)
        val topStart = u1.d_2.a_2.a
        val measurePolicy = e0.l.d(topStart, false)
        val compositeKey = java.lang.Long.hashCode(composerImpl.T)
        val localMap = composerImpl.P()
        val materialized = u1.i_2.d(composerImpl, fullSize)
        val constructor = u2.g_2.a_2.b_4
        composerImpl.s()
        if (composerImpl.S) {
            composerImpl.D(constructor)
        } else {
            composerImpl.A()
        }
        val setMeasurePolicy = u2.g_2.a_2.f_4
        i5_2.c(composerImpl, setMeasurePolicy, measurePolicy)
        val setLocalMap = u2.g_2.a_2.e_4
        i5_2.c(composerImpl, setLocalMap, localMap)
        val setCompositeKey = u2.g_2.a_2.g
        i5_2.a(composerImpl, compositeKey, setCompositeKey)
        val applyCompositeKey = u2.g_2.a_2.h
        i5_2.b(composerImpl, applyCompositeKey)
        val setModifier = u2.g_2.a_2.d_4
        i5_2.c(composerImpl, setModifier, materialized)
        val centerStart = u1.d_2.a_2.d
        val bottomStart = u1.d_2.a_2.g
        val boxScope = e0.r_2.a

        // Circular frame holding the sampled bitmap
        val glassFrame: u1.j_2
        // When visible, the frame uses 105 at bottomStart with offsets 38 and -58. When hidden, it
        // uses 90 at centerStart with f2_2.d and 30. The glass, overlay and label below follow the
        // same split.
        if (isMagnifyGlassVisible) {
            glassFrame = f2_2.c(boxScope.d(h3_2.k(companion, 105f), bottomStart), 38f, -58f)
        } else {
            glassFrame = f2_2.d(boxScope.d(h3_2.k(companion, 90f), centerStart), 30f, 0.0f, 2)
        }
        val clippedFrame = y.p_2.b(u1.p_2.a(glassFrame, m0.g_2.a), AppColors.MagnifierBackground, c2_2.a)
        val framePolicy = e0.l.d(topStart, false)
        val frameKey = java.lang.Long.hashCode(composerImpl.T)
        val frameLocalMap = composerImpl.P()
        val frameModifier = u1.i_2.d(composerImpl, clippedFrame)
        composerImpl.s()
        if (composerImpl.S) {
            composerImpl.D(constructor)
        } else {
            composerImpl.A()
        }
        i5_2.c(composerImpl, setMeasurePolicy, framePolicy)
        i5_2.c(composerImpl, setLocalMap, frameLocalMap)
        i5_2.a(composerImpl, frameKey, setCompositeKey)
        i5_2.b(composerImpl, applyCompositeKey)
        i5_2.c(composerImpl, setModifier, frameModifier)
        // A null bitmap leaves the frame empty. Otherwise the bitmap is wrapped and drawn at the
        // frame's center, scaled by 0.8 on both axes, with the description "moshling". Each case
        // uses its own key.
        val imageBitmap: b2.h0_2?
        if (sampledImageBitmap != null) {
            imageBitmap = b2.h0_2(sampledImageBitmap)
        } else {
            imageBitmap = null
        }
        if (imageBitmap == null) {
            composerImpl.M(1035229337)
            composerImpl.U(false)
        } else {
            composerImpl.M(1035229338)
            i1_2.a(
                g2.a_2(imageBitmap), "moshling",
                Scaling.scale(boxScope.d(companion, u1.d_2.a_2.e), 0.8f, 0.8f), null, null, 0.0f,
                null, composerImpl, 56, 120
            )
            composerImpl.U(false)
        }
        composerImpl.U(true)

        // When visible, the glass sits at bottomStart with 24f as the fourth value passed to
        // q2_2.j; when hidden, it is centered at centerStart.
        val glassModifier = if (isMagnifyGlassVisible) {
            q2_2.j(boxScope.d(companion, bottomStart), 0.0f, 0.0f, 0.0f, 24f, 7)
        } else {
            boxScope.d(companion, centerStart)
        }
        val overlayModifier: u1.j_2
        // overlayModifier is sized only when itemLabelVisible is true. Because itemLabelVisible is
        // also the overlay's showLabel, the bare companion reaches the overlay only when
        // ToggleIndicator is not drawn.
        if (itemLabelVisible) {
            if (isMagnifyGlassVisible) {
                val sized = h3_2.k(companion, 200f)
                val dimension = 160f
                overlayModifier = boxScope.d(f2_2.c(sized, dimension, dimension), bottomStart)
            } else {
                val dimension = 120f
                overlayModifier = boxScope.d(f2_2.c(h3_2.k(companion, dimension), 140f, dimension), centerStart)
            }
        } else {
            overlayModifier = companion
        }
        // Becomes the overlay's sizeDp, which sizes the outer box there and is part of its effect
        // rebuild check.
        val glassSize = if (isMagnifyGlassVisible) 180f else 149f
        // dirty1 shifted left by 9 puts position into the overlay's 0x1c00 group; for example, 4
        // becomes 2048, its changed value. The groups for onMagnifyGlassDragged, autoScale,
        // magnifyGlassOffset and onDragEnded sit at the same bit offsets as the overlay's own
        // parameters, so they pass through unchanged. 0x30000000 fills showLabel's group, so the
        // overlay skips its own check on it.
        MagnifyGlassOverlay(
            glassModifier, glassSize,
            if (currentPixelAccent != null) currentPixelAccent.a else AppColors.MagnifierTint,
            position, shift, onMagnifyGlassDragged, autoScale, magnifyGlassOffset, onDragEnded, itemLabelVisible,
            overlayModifier, composerImpl,
            ((dirty1 shl 9) and 0x1c00) or (dirty and 0x70000) or (dirty and 0x380000) or (dirty and 0x1c00000) or
                    (dirty and 0xe000000) or 0x30000000
        )
        // The label frame uses 160 at bottomStart with offsets 20 and -37 when visible, and 135 at
        // centerStart with 15 otherwise. It is added after the overlay, so it is drawn above the
        // glass.
        if (showItemLabel) {
            composerImpl.M(-1702932386)
            val labelFrame = if (isMagnifyGlassVisible) {
                f2_2.c(boxScope.d(h3_2.k(companion, 160f), bottomStart), 20f, -37f)
            } else {
                f2_2.d(boxScope.d(h3_2.k(companion, 135f), centerStart), 15f, 0.0f, 2)
            }
            val labelPolicy = e0.l.d(topStart, false)
            val labelKey = java.lang.Long.hashCode(composerImpl.T)
            val labelLocalMap = composerImpl.P()
            val labelModifier = u1.i_2.d(composerImpl, labelFrame)
            composerImpl.s()
            if (composerImpl.S) {
                composerImpl.D(constructor)
            } else {
                composerImpl.A()
            }
            i5_2.c(composerImpl, setMeasurePolicy, labelPolicy)
            i5_2.c(composerImpl, setLocalMap, labelLocalMap)
            i5_2.a(composerImpl, labelKey, setCompositeKey)
            i5_2.b(composerImpl, applyCompositeKey)
            i5_2.c(composerImpl, setModifier, labelModifier)
            ItemLabel.render(composerImpl, 6)
            composerImpl.U(true)
        } else {
            composerImpl.M(-1707427882)
        }
        composerImpl.U(false)
        composerImpl.U(true)
        restartModifier = companion
    } else {
        composerImpl.v()
        restartModifier = modifier
    }
    val scope = composerImpl.W()
    if (scope != null) {
        scope.d = MagnifyGlassPanelRestart(
            restartModifier, isMagnifyGlassVisible, currentPixelAccent, sampledImageBitmap, showItemLabel,
            onMagnifyGlassDragged, autoScale, magnifyGlassOffset, onDragEnded, itemLabelVisible, position, changed
        )
    }
}

fun ToggleIndicator(modifier: u1.j_2, showLabel: Boolean, composer: f1.q_2, changed: Int) {
    val composerImpl = composer.q(-1472676969)
    var dirty: Int
    if ((changed and 6) == 0) {
        dirty = (if (composerImpl.L(modifier)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.d(showLabel)) 32 else 16)
    }
    // 0x13 keeps bit 0, modifier's lower bit 2 and showLabel's lower bit 16. 18 means both were
    // unchanged, and only that case with bit 0 clear skips the body.
    if (composerImpl.B(dirty and 1, (dirty and 0x13) != 18)) {
        val measurePolicy: MeasurePolicy = e0.l.d(u1.d_2.a_2.a, false)
        val compositeKey = java.lang.Long.hashCode(composerImpl.T)
        val localMap = composerImpl.P()
        val materialized = u1.i_2.d(composerImpl, modifier)
        val constructor = u2.g_2.a_2.b_4
        composerImpl.s()
        if (composerImpl.S) {
            composerImpl.D(constructor)
        } else {
            composerImpl.A()
        }
        i5_2.c(composerImpl, u2.g_2.a_2.f_4, measurePolicy)
        i5_2.c(composerImpl, u2.g_2.a_2.e_4, localMap)
        i5_2.a(composerImpl, compositeKey, u2.g_2.a_2.g)
        i5_2.b(composerImpl, u2.g_2.a_2.h)
        i5_2.c(composerImpl, u2.g_2.a_2.d_4, materialized)
        // Visibility toggled with 350 ms enter/exit transitions
        k0_2.c(
            showLabel, null, v.w0_2.b(w.m_2.e(350, 0, null, 6), 2), v.w0_2.c(w.m_2.e(350, 0, null, 6), 2), null,
            ToggleIndicatorContent.content, composerImpl, ((dirty shr 3) and 0xe) or 0x30d80, 18
        )
        composerImpl.U(true)
    } else {
        composerImpl.v()
    }
    val scope = composerImpl.W()
    if (scope != null) {
        scope.d = ToggleIndicatorRestart(modifier, showLabel, changed)
    }
}
