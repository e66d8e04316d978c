package common

/** The single-event LiveData under the name the settings subscription view model declares its events with. */
typealias SubscribeUiState<T> = ui.components.LiveEvent<T>
