/*
 * Draw lambda that draws the node's content and then overlays one bitmap. If the selected layer
 * has this layer's id and either the flag or showSelected is true, it draws the selected layer's
 * image. Otherwise it draws this layer's own image. A null image draws nothing.
 */
package coloring

import d2.ContentDrawScope
import androidx.compose.runtime.MutableState
import layers.ColoringLayer

class DrawWithContentLambda(
    val selectedLayer: ColoringLayer?,
    val layer: ColoringLayer,
    val state: MutableState<Boolean>,
    val showSelected: Boolean,
) : (ContentDrawScope) -> Unit {
	override fun invoke(drawScope: ContentDrawScope) {
		drawScope.drawContent()
		if (selectedLayer != null && selectedLayer.id == this.layer.id && (state.value || showSelected)) {
			val prevState = selectedLayer.image
			if (prevState != null) {
				drawScope.drawImage(prevState)
			}
		} else {
			val curState = this.layer.image
			if (curState != null) {
				drawScope.drawImage(curState)
			}
		}
	}
}
