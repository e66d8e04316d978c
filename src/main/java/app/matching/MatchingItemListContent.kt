/*
 * Emits the matching board as a composable body. It draws a background image, builds a column
 * layout node by hand, and inside one group walks the model's bottom images, showing an 80 by 80
 * remote image for every matching item not yet matched. Each image carries three remembered
 * lambdas: a positioning updater, a drag offset calculator and a pointer input handler. All three
 * share the same selection, drag and coordinate states, so geometry written by one is read by the
 * others. Groups and the node must open and close in strict pairs to keep the slot table aligned.
 */
package app.matching

import android.content.Context
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.platform.LocalContext
import animation.Animatable
import com.jalromex.sleepstories.R
import foundation.Images
import imagerequest.ImageLoadRequest
import imageview.RemoteImages
import layout.Arrangements
import layout.BoxScopeImpl
import layout.ColumnPolicies
import layout.OffsetModifiers
import layout.Paddings
import layout.Sizes
import modifier.Alignments
import modifier.Modifier2
import modifier.ModifierMaterializer
import node.UiNode
import pointer.PointerInputModifiers
import positioning.PositionModifiers
import resources.PainterResources
import androidx.compose.runtime.MutableFloatState
import runtime.Composables
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import runtime.NodeUpdater

// Draws the background, then a column with one draggable image per bottom image that is not matched yet.
class MatchingItemListContent(
    val model: SubscribeViewModel,
    val items: List<MatchedItem>,
    val selectedItem: MutableState<Any?>,
    val pointerState: Animatable<Any?, Any>,
    val backMode: Function0<Any?>,
    val popLimit: Function4,
    val clicked: ArrayList<String>,
    val selectedImage: MutableState<Any?>,
    val anchorX: MutableFloatState,
    val anchorY: MutableFloatState,
    val dragging: MutableState<Any?>,
    val imageX: MutableFloatState,
    val imageY: MutableFloatState,
    val centerX: MutableFloatState,
    val centerY: MutableFloatState,
    val edgeX: MutableFloatState,
    val edgeY: MutableFloatState,
    val baseX: MutableFloatState,
    val swipeOffset: MutableState<Any?>,
    val baseY: MutableFloatState,
    val pathPoints: MutableFloatState
) : Function3 {
    override fun invoke(obj1: Any?, obj2: Any?, obj3: Any?): Any? {
        // Only the second argument is read, and it must be a Composer or the cast throws.
        val composer = obj2 as Composer
        
        val painter = PainterResources.load(R.drawable.background_cloud_vertical, 6, composer)
        val scaleMode = Sizes.FILL_MAX_SIZE
        Images.draw(painter, "", scaleMode, null, null, 0.0f, null, composer, 440, 120)
        
        val topStart = Alignments.Defaults.boxAlignment
        val emptyModifier = Modifier2.Empty.INSTANCE
        val alignment = BoxScopeImpl.INSTANCE.align(emptyModifier, topStart)
        val modifier = Sizes.wrapContent(alignment, 3)
        val margin: Float = 15f

        val size = Paddings.padding(modifier, 10f, margin, 0f, margin, 4).then(scaleMode)
        val rememberBoxMeasurePolicy = ColumnPolicies.measurePolicy(Arrangements.columnArrangement, Alignments.Defaults.columnAlignment, composer, 54)
        val keyHash = java.lang.Long.hashCode(composer.compositeKeyHash())
        val localMap = composer.currentLocals()
        val materializedModifier = ModifierMaterializer.materialize(composer, size)
        val factory = UiNode.Setters.CONSTRUCTOR
        // A node can only be emitted through an applier, so composition stops here with an
        // exception when none is present.
        if (composer.applier() == null) {
            Composables.invalidApplier()
            throw NullPointerException()
        }
        composer.startReusableNode()
        // On first composition a new node is built from the factory; on recomposition the node
        // already in the slot table is reused.
        val inserting = composer.isInserting()
        if (inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        
        // Measure policy, locals and key hash are pushed onto the node before the update and
        // modifier setters. The modifier was materialized against the composer's current locals.
        NodeUpdater.set(composer, UiNode.Setters.SET_MEASURE_POLICY, rememberBoxMeasurePolicy)
        NodeUpdater.set(composer, UiNode.Setters.SET_LOCALS, localMap)
        NodeUpdater.setKeyHash(composer, keyHash, UiNode.Setters.SET_KEY_HASH)

        NodeUpdater.update(composer, UiNode.Setters.UPDATE_NODE)
        NodeUpdater.set(composer, UiNode.Setters.SET_MODIFIER, materializedModifier)

        // This group wraps the loop so a changing number of images stays inside one slot range. It
        // is closed by the endGroup just before endNode.
        composer.startGroup(22069514)
        
        val bottomImages = model.bottomImages as ArrayList<String>
        for (image in bottomImages) {
            val itemList = items
            // Precondition: some item must have this bottom image, otherwise indexOfFirst gives -1
            // and the list access throws.
            val item = itemList[itemList.indexOfFirst { it.getBottomImage() == image }]
            
            composer.startGroup(22076203)
            // The matched and unmatched branches open groups with different keys, so switching
            // branch replaces the slots instead of reading stale ones. The first endGroup after
            // the branch closes that group, and the second closes the per-image group.
            if (!item.itemMatched) {
                composer.startGroup(-733048351)
                 
                val context = composer.consume(LocalContext) as Context
                val builder = ImageLoadRequest.Builder(context)
                builder.data = item.getBottomImage()
                val request = builder.build()

                // Position, drag offset and gesture lambdas are remembered and rebuilt only when their inputs change
                val p1 = composer.changedInstance(item)
                // rememberedValue reads slots in call order, so the three remember blocks must
                // keep this order. The ComposerEmpty marker means nothing has been stored yet.
                var positionUpdater = composer.rememberedValue()
                val empty = Composer.ComposerEmpty.empty
                if (p1 || positionUpdater === empty) {
                    val updater = ImagePositionUpdater(
                        item, selectedImage, anchorX, anchorY, dragging,
                        imageX, imageY, centerX, centerY, edgeX, edgeY
                    )
                    composer.updateRememberedValue(updater)
                    positionUpdater = updater
                }
                val updateModifier = PositionModifiers.onPositioned(emptyModifier, positionUpdater as Function1<Any?, Any?>)
                
                val p2 = composer.changedInstance(item)
                val p3 = composer.changed(selectedItem)
                val p4 = composer.changedInstance(pointerState)
                var offsetCalculator = composer.rememberedValue()
                // The calculator is rebuilt when the item or pointer state instance changes, or
                // when selectedItem is a different state object.
                if (p2 or p3 or p4 || offsetCalculator === empty) {
                    val calculator = DragOffsetCalculator(item, selectedItem, pointerState, dragging, baseX, edgeX, edgeY, swipeOffset)
                    composer.updateRememberedValue(calculator)
                    offsetCalculator = calculator
                }
                
                val updatedModifier = OffsetModifiers.offset(updateModifier, offsetCalculator as Function1<Any?, Any?>)
                val p5_ = Unit
                val p6 = composer.changedInstance(items)
                val p7 = composer.changedInstance(item)
                val p8 = composer.changed(selectedItem)
                val p9 = composer.changed(backMode)
                val p10 = composer.changed(popLimit)
                val p11 = composer.changedInstance(clicked)
                var gestureHandler = composer.rememberedValue()
                
                // The handler is rebuilt when any of the six keys changes, including the list, the
                // item, the back and pop callbacks and the clicked list instance.
                val changed = p6 or p7 or p8 or p9 or p10 or p11
                if (changed || gestureHandler === empty) {
                    val handler = MatchingGestureHandler(items, item, selectedItem, backMode, baseY, pathPoints, dragging, popLimit, clicked, swipeOffset, imageX, centerX, imageY, centerY)
                    composer.updateRememberedValue(handler)
                    gestureHandler = handler
                }
                
                val updatedModifier2 = PointerInputModifiers.pointerInput(updatedModifier, p5_, gestureHandler as PointerInputEventHandler)
                
                val imageSize = 80f
                // The same 80 is applied as height and then width, giving a square image loaded
                // from the item's bottom image.
                RemoteImages.show(request, "", Sizes.width(Sizes.height(updatedModifier2, imageSize), imageSize), null, composer, 48, 4088)
            } else {
                // An empty group keeps the per-image group structure balanced for matched items.
                composer.startGroup(-756023660)
            }
            composer.endGroup()
            composer.endGroup()
        }
        composer.endGroup()
        composer.endNode()
        return Unit
    }
}
