/*
 * Draws the matching game inside a full-size box: the background image and two layouts chosen by
 * isTablet, followed by an effects overlay, a completion overlay once isCompleted is true, and a
 * pointing-hand hint while flowTipVisible is true. On tablets the top images row sits above a
 * bottom area of draggable item images built here; on phones the top row is placed directly and
 * the bottom row is handed to PhoneBottomRowContent inside a transition that shows it only while
 * the game is unfinished. Both layouts give the same state holders (drag offsets, item bounds,
 * drag start, drop point, effects) to the per-item position callback, offset lambda and drag
 * handler, so those objects share one set of values. Callbacks are kept between calls through
 * composer.g and composer.E and are rebuilt only when one of their checked inputs reports a
 * change.
 */
package app.matching

import android.content.Context

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt

import app.interactives.CompletionOverlay
import app.interactives.EffectsOverlay
import app.interactives.InteractiveBoxState
import app.util.dpToPx

import b2.n1_2

import com.google.android.gms.internal.play_billing.d2_2
import com.jalromex.sleepstories.R

import layout.b3_2
import layout.f2_2
import layout.h3_2
import layout.q2_2

import androidx.compose.runtime.MutableState
import f1.c1_2
import f1.i5_2
import androidx.compose.runtime.MutableFloatState

import o2.u0_2

import s2.j1_2

import v2.j4_2
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.foundation.layout.BoxWithConstraintsScope

/**
 * Holds every value and state holder the screen needs, and is called as a four-argument function
 * with the box scope, the box state, the composer and a changed bit mask. Most parameters pass
 * straight through to the callbacks, row composables and overlays created in invoke.
 */
class MatchingInteractiveContent(
    val isCompleted: Boolean,
    val isTablet: Boolean,
    val onDone: Function0<Unit>,
    val flowTipVisible: MutableState<Boolean>,
    val hintOffset: w.c_2<*, *>,
    val hintAlpha: w.c_2<*, *>,
    val interactiveData: MatchingInteractiveData?,
    val topRowState: MutableFloatState,
    val topRowOffset: w.c_2<*, *>,
    val matchedItems: List<MatchedItem>,
    val topSlots: ArrayList<*>,
    val draggedItem: MutableState<*>,
    val dragOffset: w.c_2<*, *>,
    val onMatch: Function0<Unit>,
    val onDrop: Function4<*, *, *, *, *>,
    val itemPosition: MutableState<*>,
    val itemWidth: MutableFloatState,
    val itemHeight: MutableFloatState,
    val selectedItem: MutableState<*>,
    val itemLeft: MutableFloatState,
    val itemTop: MutableFloatState,
    val itemRight: MutableFloatState,
    val itemBottom: MutableFloatState,
    val dragStartX: MutableFloatState,
    val dragStartY: MutableFloatState,
    val dragProgress: MutableFloatState,
    val effects: MutableState<List<*>>,
    val dropX: MutableFloatState,
    val dropY: MutableFloatState,
    val hintEffects: MutableState<List<*>>,
    val hintProgress: MutableFloatState,
) : Function4<BoxWithConstraintsScope, InteractiveBoxState, f1.q_2, Int, Unit> {

    /**
     * Builds the whole screen on each call. The branches depend on whether interactiveData is
     * null, on isTablet, on isCompleted and on flowTipVisible.value, so changing any of these
     * gives a different tree.
     */
    override fun invoke(
        scope: BoxWithConstraintsScope,
        state: InteractiveBoxState,
        composer: f1.q_2,
        changed: Int,
    ) {
        // Copy of the incoming bit mask, widened below when bits 1 and 2 (mask 6) carry nothing
        // about scope.
        var dirty = changed
        if ((dirty and 6) == 0) {
            // When changed has neither bit 2 nor bit 4 set, composer.L(scope) decides which is
            // added. For example, changed = 0 becomes 4 when it returns true and 2 otherwise.
            dirty = dirty or if (composer.L(scope)) 4 else 2
        }
        // Passes bit 0 of dirty and whether dirty masked with 0x83 (131) differs from 130. For
        // example, dirty = 2 gives 2, which differs from 130, so the second argument is true; when
        // it returns false the else branch at the end runs instead.
        if (composer.B(dirty and 1, (dirty and 0x83) != 130)) {
            val fillMaxSize = h3_2.c
            val topStart = u1.d_2.a_2.a
            val boxPolicy = e0.l.d(topStart, false)
            // The long from composer.w() is reduced to an Int with Long.hashCode before it is
            // handed to the set-up calls below.
            val boxKeyHash = java.lang.Long.hashCode(composer.w())
            val boxLocals = composer.y()
            val boxModifier = u1.i_2.d(composer, fillMaxSize)
            val nodeFactory = u2.g_2.a_2.b_4
            if (composer.u() == null) {
                f1.l.b()
            }
            composer.s()
            // composer.m() chooses between creating a node from nodeFactory and calling
            // composer.A(); the same choice recurs for every nested container.
            if (composer.m()) {
                composer.D(nodeFactory)
            } else {
                composer.A()
            }
            // The four set-up steps run in a fixed order: measure policy, locals, key hash and
            // modifier. Each nested container below repeats this order with its own values.
            val setMeasurePolicy = u2.g_2.a_2.f_4
            i5_2.c(composer, setMeasurePolicy, boxPolicy)
            val setLocals = u2.g_2.a_2.e_4
            i5_2.c(composer, setLocals, boxLocals)
            val setKeyHash = u2.g_2.a_2.g
            i5_2.a(composer, boxKeyHash, setKeyHash)
            val updateKeyHash = u2.g_2.a_2.h
            i5_2.b(composer, updateKeyHash)
            val setModifier = u2.g_2.a_2.d_4
            i5_2.c(composer, setModifier, boxModifier)

            val modifier = u1.j_2.a_2.a
            // Marker returned by composer.g() when nothing is stored yet; every cached callback
            // below is compared against it by identity.
            val empty = f1.q_2.a_2.a
            val data = interactiveData
            // With no data, the background and both rows are skipped, but the effects overlay,
            // completion overlay and hint below still run.
            if (data == null) {
                composer.M(-1514034251)
                composer.C()
            } else {
                composer.M(-1514034250)

                val fillModifier = h3_2.d(modifier, 1.0f)

                val localContext = AndroidCompositionLocals_androidKt.b_4
                // The image request is built from the Context read from the composition local, and
                // its c field is set to the background image before the request is built with a().
                val backgroundRequest = oa.h_2.a_2(composer.z(localContext) as Context)
                backgroundRequest.c = data.backgroundImage

                ea.x_2.b(
                    backgroundRequest.a(),
                    "error title background",
                    fillModifier,
                    s2.j_2.a_2.a,
                    composer,
                    1573296,
                    4024
                )

                val center = u1.d_2.a_2.e
                val boxScope = e0.r_2.a
                // Tablet layout: a centred column with the top row at weight 0.6 and the bottom
                // area at weight 0.4, so together they split the column 60/40.
                if (isTablet) {
                    composer.M(1413091145)
                    val containerSize = (composer.z(LocalWindowInfo) as j4_2).a()
                    val screenHeight =
                        (composer.z(LocalDensity) as t3.d_2).G0((containerSize and 0xFFFFFFFFL).toInt())

                    // Kotlin's or does not short-circuit, so all three change checks run on every
                    // call. Any one of them reporting a change rebuilds the entrance effect.
                    val effectChanged = composer.d(isCompleted) or composer.h(screenHeight) or
                        composer.l(topRowOffset)
                    var entranceEffect = composer.g()
                    if (effectChanged || entranceEffect === empty) {
                        entranceEffect = TopRowOffsetEffect(
                            isCompleted,
                            screenHeight,
                            topRowState,
                            topRowOffset,
                            null
                        )
                        composer.E(entranceEffect)
                    }

                    // Gets isCompleted and topRowState together with the cached
                    // TopRowOffsetEffect, which was built from the same values and from
                    // topRowOffset.
                    c1_2.e(isCompleted, topRowState, entranceEffect as Function2<*, *, *>, composer)

                    val columnModifier = boxScope.d(modifier, center)
                    val columnPolicy = e0.y_2.a(e0.c_2.c, u1.d_2.a_2.m, composer, 48)
                    val columnKeyHash = java.lang.Long.hashCode(composer.w())
                    val columnLocals = composer.y()
                    val materializedColumn = u1.i_2.d(composer, columnModifier)
                    if (composer.u() == null) {
                        f1.l.b()
                    }
                    composer.s()
                    if (composer.m()) {
                        composer.D(nodeFactory)
                    } else {
                        composer.A()
                    }
                    i5_2.c(composer, setMeasurePolicy, columnPolicy)
                    i5_2.c(composer, setLocals, columnLocals)
                    i5_2.a(composer, columnKeyHash, setKeyHash)
                    i5_2.b(composer, updateKeyHash)
                    i5_2.c(composer, setModifier, materializedColumn)

                    // The top-row offset lambda depends only on topRowOffset, so it is rebuilt
                    // only when that holder reports a change.
                    val offsetChanged = composer.l(topRowOffset)
                    var topRowOffsetLambda = composer.g()
                    if (offsetChanged || topRowOffsetLambda === empty) {
                        topRowOffsetLambda = OffsetLambda(0, topRowOffset)
                        composer.E(topRowOffsetLambda)
                    }

                    val topRowModifier =
                        h3_2.v(h3_2.d(f2_2.b(modifier, topRowOffsetLambda as Function1<*, *>), 0.8f))
                    // Shared spacing: it is the bottom padding under the top row and also the
                    // padding around each bottom item image.
                    val itemSpacing = 20f

                    // Passes true as the second argument here, and false in the phone layout
                    // below.
                    TopImagesRow(
                        e0.ScopeInstances.columnWeight(
                            q2_2.j(topRowModifier, 0.0f, 0.0f, 0.0f, itemSpacing, 7),
                            0.6f
                        ),
                        true,
                        data,
                        matchedItems,
                        topSlots,
                        topRowState,
                        composer,
                        196656
                    )

                    // Fixed sizes of 622 and 350 with 30 bottom padding, weighted 0.4 in the
                    // column.
                    val bottomAreaModifier = e0.ScopeInstances.columnWeight(
                        q2_2.j(
                            h3_2.e(h3_2.b(h3_2.v(modifier), 622f, 2), 350f),
                            0.0f,
                            0.0f,
                            0.0f,
                            30f,
                            7
                        ),
                        0.4f
                    )
                    val bottomAreaPolicy = e0.l.d(topStart, false)
                    val bottomAreaKeyHash = java.lang.Long.hashCode(composer.w())
                    val bottomAreaLocals = composer.y()
                    val materializedBottomArea = u1.i_2.d(composer, bottomAreaModifier)
                    if (composer.u() == null) {
                        f1.l.b()
                    }
                    composer.s()
                    if (composer.m()) {
                        composer.D(nodeFactory)
                    } else {
                        composer.A()
                    }
                    i5_2.c(composer, setMeasurePolicy, bottomAreaPolicy)
                    i5_2.c(composer, setLocals, bottomAreaLocals)
                    i5_2.a(composer, bottomAreaKeyHash, setKeyHash)
                    i5_2.b(composer, updateKeyHash)
                    i5_2.c(composer, setModifier, materializedBottomArea)

                    // Once the game is completed, the bottom area is left without the cloud and
                    // without items.
                    if (!isCompleted) {
                        composer.M(1860262523)
                        val cloudModifier = h3_2.e(boxScope.e(modifier), 324f)
                        val cloudRequest = oa.h_2.a_2(composer.z(localContext) as Context)
                        cloudRequest.c = R.drawable.ic_cloud_normal_1x__1_
                        ea.x_2.b(
                            cloudRequest.a(),
                            "error title background",
                            cloudModifier,
                            s2.j_2.a_2.g,
                            composer,
                            1572912,
                            4024
                        )

                        // The same 50 padding is applied on the left and the right of the item
                        // row.
                        val horizontalPadding = 50f
                        val rowModifier = h3_2.v(
                            q2_2.j(
                                h3_2.s(boxScope.d(modifier, center)),
                                horizontalPadding,
                                0.0f,
                                horizontalPadding,
                                0.0f,
                                10
                            )
                        )
                        val rowPolicy = b3_2.a(e0.c_2.a, u1.d_2.a_2.j, composer, 0)
                        val rowKeyHash = java.lang.Long.hashCode(composer.w())
                        val rowLocals = composer.y()
                        val materializedRow = u1.i_2.d(composer, rowModifier)
                        if (composer.u() == null) {
                            f1.l.b()
                        }
                        composer.s()
                        if (composer.m()) {
                            composer.D(nodeFactory)
                        } else {
                            composer.A()
                        }
                        i5_2.c(composer, setMeasurePolicy, rowPolicy)
                        i5_2.c(composer, setLocals, rowLocals)
                        i5_2.a(composer, rowKeyHash, setKeyHash)
                        i5_2.b(composer, updateKeyHash)
                        i5_2.c(composer, setModifier, materializedRow)

                        composer.M(-1846041279)
                        // One slot per bottom image, in the order of data.bottomImages. Each image
                        // must belong to some entry of matchedItems: otherwise indexOfFirst
                        // returns -1 and the lookup below throws. With duplicate images, both
                        // slots resolve to the first matching entry.
                        for (bottomImage in data.bottomImages) {
                            val index = matchedItems.indexOfFirst { matchedItem ->
                                matchedItem.bottomImage == bottomImage
                            }
                            val item = matchedItems[index]
                            composer.M(-1846034346)
                            // Items already matched leave an empty slot
                            if (!item.itemMatched) {
                                composer.M(-1714422881)

                                val itemRequest = oa.h_2.a_2(
                                    composer.z(AndroidCompositionLocals_androidKt.b_4) as Context
                                )
                                itemRequest.c = item.bottomImage

                                val itemImage = itemRequest.a()

                                // Each draggable image is sized 135 before the callbacks are
                                // attached.
                                val itemModifier = h3_2.k(modifier, 135f)

                                val itemChanged = composer.l(item)
                                var positionCallback = composer.g()
                                // Rebuilt only when item reports a change. The state holders it
                                // captures are not part of the check, so a holder swapped for
                                // another object would keep the old callback.
                                if (itemChanged || positionCallback === empty) {
                                    positionCallback = BottomItemPositionCallback(
                                        item,
                                        itemPosition,
                                        itemWidth,
                                        itemHeight,
                                        selectedItem,
                                        itemLeft,
                                        itemTop,
                                        itemRight,
                                        itemBottom,
                                        dragStartX,
                                        dragStartY
                                    )
                                    composer.E(positionCallback)
                                }
                                // The position callback is attached before the offset lambda and
                                // the pointer handler, so all of them sit on the same modified
                                // element.
                                val positionedModifier = j1_2.a(itemModifier, positionCallback as Function1<*, *>)

                                // Item and dragOffset are compared with composer.l, while
                                // draggedItem uses composer.L. A change in any of the three
                                // rebuilds the offset lambda.
                                val itemOffsetChanged = composer.l(item) or composer.L(draggedItem) or
                                    composer.l(dragOffset)
                                var itemOffsetLambda = composer.g()
                                if (itemOffsetChanged || itemOffsetLambda === empty) {
                                    itemOffsetLambda = BottomItemOffsetLambda(
                                        item,
                                        draggedItem,
                                        dragOffset,
                                        selectedItem,
                                        dragProgress,
                                        dragStartX,
                                        dragStartY,
                                        effects
                                    )
                                    composer.E(itemOffsetLambda)
                                }
                                val offsetModifier = f2_2.b(positionedModifier, itemOffsetLambda as Function1<*, *>)

                                // The drag handler is rebuilt when the list, the item, the dragged
                                // item, either callback or the top slots change. dropX, dropY,
                                // selectedItem, effects and the bound holders are captured but not
                                // checked.
                                val handlerChanged = composer.l(matchedItems) or composer.l(item) or
                                    composer.L(draggedItem) or composer.L(onMatch) or composer.L(onDrop) or
                                    composer.l(topSlots)
                                var dragHandler = composer.g()
                                if (handlerChanged || dragHandler === empty) {
                                    dragHandler = BottomItemDragHandler(
                                        matchedItems,
                                        item,
                                        draggedItem,
                                        onMatch,
                                        dropX,
                                        dropY,
                                        selectedItem,
                                        onDrop,
                                        topSlots,
                                        effects,
                                        itemLeft,
                                        itemRight,
                                        itemTop,
                                        itemBottom
                                    )
                                    composer.E(dragHandler)
                                }

                                // The pointer input gets Unit together with the cached drag
                                // handler, and the itemSpacing padding is applied outside the
                                // offset and pointer modifiers.
                                ea.x_2.b(
                                    itemImage,
                                    "",
                                    q2_2.f(
                                        u0_2.a(offsetModifier, Unit, dragHandler as PointerInputEventHandler),
                                        itemSpacing
                                    ),
                                    null,
                                    composer,
                                    48,
                                    4088
                                )
                            } else {
                                composer.M(-1727349230)
                            }
                            composer.C()
                            composer.C()
                        }
                        composer.C()
                        composer.J()
                    } else {
                        composer.M(1848705444)
                    }
                    composer.C()
                    composer.J()
                    composer.J()
                    composer.C()
                } else {
                    // Phone layout: the top row is placed first, then a bottom row whose items
                    // appear through a visibility transition.
                    composer.M(1424404192)
                    TopImagesRow(
                        q2_2.j(
                            boxScope.d(h3_2.d(h3_2.c(modifier, 1.0f), 0.75f), center),
                            0.0f,
                            50f,
                            60f,
                            20f,
                            1
                        ),
                        false,
                        data,
                        matchedItems,
                        topSlots,
                        topRowState,
                        composer,
                        196656
                    )

                    // The bottom row is aligned with u1.d_2.a_2.i, sized 185, and given 55 as its
                    // fifth value.
                    val bottomRowModifier = n1_2.c(
                        h3_2.p(h3_2.c(boxScope.d(modifier, u1.d_2.a_2.i), 1.0f), 185f),
                        0.0f,
                        0.0f,
                        0.0f,
                        55.0f,
                        0.0f,
                        null,
                        false,
                        524279
                    )
                    val bottomRowPolicy = e0.l.d(topStart, false)
                    val bottomRowKeyHash = java.lang.Long.hashCode(composer.w())
                    val bottomRowLocals = composer.y()
                    val materializedBottomRow = u1.i_2.d(composer, bottomRowModifier)
                    if (composer.u() == null) {
                        f1.l.b()
                    }
                    composer.s()
                    if (composer.m()) {
                        composer.D(nodeFactory)
                    } else {
                        composer.A()
                    }
                    i5_2.c(composer, setMeasurePolicy, bottomRowPolicy)
                    i5_2.c(composer, setLocals, bottomRowLocals)
                    i5_2.a(composer, bottomRowKeyHash, setKeyHash)
                    i5_2.b(composer, updateKeyHash)
                    i5_2.c(composer, setModifier, materializedBottomRow)

                    // The bottom row content is shown only while the game is unfinished;
                    // completing the game hides it through the transition.
                    val visible = !isCompleted
                    // Built only when nothing is stored yet, since SlideInOffsetLambda(0) takes no
                    // inputs that could change.
                    var slideOffset = composer.g()
                    if (slideOffset === empty) {
                        slideOffset = SlideInOffsetLambda(0)
                        composer.E(slideOffset)
                    }
                    val enterTransition = v.w0_2.h(slideOffset as Function1<*, *>)
                    // Receives the same data and state holders that the tablet loop uses, so
                    // dragging and matching read and write the same values on both layouts.
                    val bottomRowContent = PhoneBottomRowContent(
                        data,
                        matchedItems,
                        draggedItem,
                        dragOffset,
                        onMatch,
                        onDrop,
                        topSlots,
                        itemPosition,
                        itemWidth,
                        itemHeight,
                        selectedItem,
                        itemLeft,
                        itemTop,
                        itemRight,
                        itemBottom,
                        dragStartX,
                        dragStartY,
                        dragProgress,
                        effects,
                        dropX,
                        dropY
                    )
                    // Gets visible, the slide-in transition built from slideOffset, and the bottom
                    // row content wrapped by n1.j_2.b.
                    v.k0_2.c(
                        visible,
                        null,
                        null,
                        enterTransition,
                        null,
                        n1.j_2.b(-178894061, bottomRowContent, composer),
                        composer,
                        199680,
                        22
                    )
                    composer.J()
                    composer.C()
                }
                composer.C()
            }
            composer.J()

            // Draws the current effects list after the layout, including when interactiveData is
            // null; the list is read from effects.value on each call.
            EffectsOverlay(effects.value, composer, 0)

            // The completion overlay gets isTablet and onDone only after the game is completed.
            if (isCompleted) {
                composer.M(-1509179147)
                CompletionOverlay(isTablet, onDone, composer, 0)
            } else {
                composer.M(-1539139779)
            }
            composer.C()

            // Pointing hand hint
            if (flowTipVisible.value) {
                composer.M(-1508999564)
                val localContext = AndroidCompositionLocals_androidKt.b_4
                // The hint travel distance is 200 dp converted to pixels for the current Context.
                // It is one of the inputs that decide whether the hint offset lambda is rebuilt.
                val hintDistance = dpToPx(200.0f, composer.z(localContext) as Context)
                // The hint's own effects are drawn before the pointing hand.
                EffectsOverlay(hintEffects.value, composer, 0)
                val pointerRequest = oa.h_2.a_2(composer.z(localContext) as Context)
                pointerRequest.c = R.drawable.pointing
                val pointerModifier = h3_2.k(scope.d(modifier, topStart), 200.0f)
                // A change in hintOffset or in the converted distance rebuilds the lambda.
                // hintProgress and hintEffects are captured but not checked.
                val hintChanged = composer.l(hintOffset) or composer.h(hintDistance)
                var hintOffsetLambda = composer.g()
                if (hintChanged || hintOffsetLambda === empty) {
                    hintOffsetLambda = HintOffsetLambda(hintOffset, hintDistance, hintProgress, hintEffects)
                    composer.E(hintOffsetLambda)
                }
                ea.x_2.b(
                    pointerRequest.a(),
                    null,
                    d2_2.a(
                        f2_2.b(pointerModifier, hintOffsetLambda as Function1<*, *>),
                        (hintAlpha.d() as Number).toFloat()
                    ),
                    null,
                    composer,
                    48,
                    4088
                )
                composer.C()
            } else {
                composer.M(-1507537728)
                composer.C()
                // While the hint is hidden, its effects are reset to an empty list, so the next
                // time the hint shows it starts with no leftover effects.
                hintEffects.value = emptyList<Any>()
            }
        } else {
            // Reached when composer.B returns false; no part of the screen is built on this call.
            composer.v()
        }
    }

}
