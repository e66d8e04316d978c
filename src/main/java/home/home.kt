// Names under which FilterDispatch registers view models, joined to the classes those definitions build.
package home

internal typealias HomeViewModel = app.home.HomeViewModel
