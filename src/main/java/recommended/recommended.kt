// Names under which FilterDispatch registers view models, joined to the classes those definitions build.
package recommended

typealias RecommendedViewModel = app.recommended.RecommendedPlaylistsViewModel
