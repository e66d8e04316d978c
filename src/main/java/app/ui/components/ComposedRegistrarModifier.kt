/*
 * Connects a field to Compose autofill. A node holding the wanted types is added to the shared
 * autofill tree, and its window bounds are updated on each layout. Focus changes ask the platform
 * to start or cancel autofill for that node. The node is removed from the tree when the field
 * leaves the composition.
 */
package app.ui.components

import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.AutofillNode
import androidx.compose.ui.autofill.AutofillType
import androidx.compose.ui.composed
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalAutofill
import androidx.compose.ui.platform.LocalAutofillTree

fun Modifier.autofill(
    autofillTypes: List<AutofillType?>,
    onFill: (String) -> Unit,
): Modifier = composed {
    // This is null when autofill is not available, and then focus changes do nothing.
    val autofill = LocalAutofill.current

    val currentOnFill by rememberUpdatedState(onFill)
    // One node for the field's life in the composition; fills reach the latest onFill.
    val autofillNode = remember(autofillTypes) { AutofillNode(autofillTypes = autofillTypes.filterNotNull(), onFill = { currentOnFill(it) }) }

    // This runs on every recomposition, but the same remembered node is added each time, so its
    // entry under its id is simply set again.
    LocalAutofillTree.current += autofillNode
    // The node leaves the tree when the field leaves the composition (or gets a new node).
    val autofillTree = LocalAutofillTree.current
    DisposableEffect(autofillTree, autofillNode) {
        onDispose { autofillTree.children.remove(autofillNode.id) }
    }

    onGloballyPositioned {
        autofillNode.boundingBox = it.boundsInWindow()
    }
        .onFocusChanged { focusState ->
            autofill?.run {
                if (focusState.isFocused) {
                    requestAutofillForNode(autofillNode)
                } else {
                    cancelAutofillForNode(autofillNode)
                }
            }
        }
}
