/*
 * Retry callback for a TempAuthViewModel. It records the retry, marks the dialog as loading at
 * once, then runs reload in a coroutine bound to the view model's lifetime.
 */
package app.ui.components

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ReloadAction(
    private val viewModel: TempAuthViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.analytics.tracker().trackRetry()
        viewModel.dialogState.update {
            it.copy(isLoading = true)
        }
        viewModel.viewModelScope.launch {
            viewModel.reload()
        }
    }
}
