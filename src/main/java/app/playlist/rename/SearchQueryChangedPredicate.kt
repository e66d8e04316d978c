/*
 * True when the new query differs from the view model's current query; the earlier query is
 * ignored.
 */
package app.playlist.rename

class SearchQueryChangedPredicate(private val viewModel: SearchViewModel) : Function2<String, String, Boolean> {
    override operator fun invoke(lastQuery: String, newQuery: String): Boolean {
        return this.viewModel.currentQuery != newQuery
    }
}
