/*
 * Takes a filter id and its group id, and keeps the previous pick in pendingFilter and the new one
 * in selectedFilter before deciding between a confirm and a toggle.
 */
package app.ui.components

import androidx.compose.runtime.MutableState

class FilterToggleHandler(
    val onConfirm: () -> Unit,
    val onToggle: (String, String, Boolean) -> Unit,
    val selectedFilter: MutableState<String>,
    val pendingFilter: MutableState<String>,
) : Function2<String, String, Unit> {

    override fun invoke(filterId: String, groupId: String) {
        val prev = selectedFilter.value
        pendingFilter.value = prev
        selectedFilter.value = filterId
        // Selecting the same filter twice in a row confirms it and resets the selection.
        if (selectedFilter.value == pendingFilter.value) {
            onConfirm.invoke()
            selectedFilter.value = ""
            pendingFilter.value = ""
        } else {
            // onToggle gets the group id first and the filter id second, the reverse of invoke's
            // order. Picking "a" and then "b" in group "g" calls onToggle("g", "b", true). After a
            // confirm both states are "", so the next non-empty id toggles again.
            onToggle.invoke(groupId, filterId, true)
        }
    }

}
