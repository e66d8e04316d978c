/*
 * Describes an offset by x and y, with rtlAware always true. create builds a PlaybackControlsBase
 * carrying those values. update compares the node's current values with the new ones before
 * copying them, and requests a relayout only when something changed. Equality compares the
 * dimensions through Dimensions.areEqual.
 */
package layout

import inspect.InspectorInfo
import metrics.Dimensions
import node.LayoutNode
import node.ModifierNodeElement
import node.NodeUtils

internal class OffsetModifierElement(
    val x: Float,
    val y: Float,
    inspectorInfo: InspectorInfo.() -> Unit
) : ModifierNodeElement<PlaybackControlsBase>() {
    val rtlAware: Boolean = true

    override fun create(): PlaybackControlsBase {
        val node = PlaybackControlsBase()
        node.x = x
        node.y = y
        node.rtlAware = rtlAware
        return node
    }

    override fun update(node: PlaybackControlsBase) {
        // The comparison has to run before the assignments below, because copying the values first
        // would hide the change and skip the relayout.
        if (!Dimensions.areEqual(node.x, x) || !Dimensions.areEqual(node.y, y) || node.rtlAware != rtlAware) {
            val layoutNode = NodeUtils.requireLayoutNode(node)
            val companion = LayoutNode.Companion
            layoutNode.requestRelayout(false)
        }
        node.x = x
        node.y = y
        node.rtlAware = rtlAware
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        val otherModifier = other as? OffsetModifierElement ?: return false
        return Dimensions.areEqual(x, otherModifier.x) &&
            Dimensions.areEqual(y, otherModifier.y) &&
            rtlAware == otherModifier.rtlAware
    }

    override fun hashCode(): Int {
        // The hash is built from the raw Float hash codes of x and y plus rtlAware.
        var result = x.hashCode()
        result = 31 * result + y.hashCode()
        result = 31 * result + rtlAware.hashCode()
        return result
    }

    override fun toString(): String =
        "OffsetModifierElement(x=${Dimensions.asString(x)}, y=${Dimensions.asString(y)}, rtlAware=$rtlAware)"
}
