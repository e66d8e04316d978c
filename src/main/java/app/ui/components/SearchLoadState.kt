package app.ui.components

/** What the search screen is showing: nothing searched yet, results loading, or results. */
enum class SearchLoadState {
    Initial,
    Loading,
    Default,
}
