package app.navigation2

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

/**
 * Holds the SavedStateHandle that ViewModelFactoryProvider's factory creates from a store's
 * creation extras (ViewModelFactoryLambda kind 0).
 */
class SavedStateHolder {
    class Holder(val handle: SavedStateHandle) : ViewModel()
}
