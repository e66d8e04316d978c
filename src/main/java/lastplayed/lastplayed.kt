// Names under which FilterDispatch registers view models, joined to the classes those definitions build.
package lastplayed

typealias LastPlayedViewModel = app.content.ContentHomeViewModel
