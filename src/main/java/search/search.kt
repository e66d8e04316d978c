// Names under which FilterDispatch registers view models, joined to the classes those definitions build.
package search

typealias SearchViewModel = app.search.SearchViewModel
