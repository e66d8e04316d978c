package app.ui.components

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
    val autofill = LocalAutofill.current

    val autofillNode = AutofillNode(autofillTypes = autofillTypes.filterNotNull(), onFill = onFill)

    // Registers the node with the tree so the platform can match fill results to this field.
    LocalAutofillTree.current += autofillNode

    onGloballyPositioned {
        // Kept in window coordinates and updated on every layout, so a moved field reports its
        // current bounds.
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
