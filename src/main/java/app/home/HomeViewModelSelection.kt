package app.home

/**
 * The selected-content effects of this package clear the one-shot launch fields after handing the
 * selection on under the name clearSelection; the view model does this in resetEvents.
 */
internal fun HomeViewModel.clearSelection() = resetEvents()
