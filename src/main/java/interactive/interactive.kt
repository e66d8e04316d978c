// Names under which FilterDispatch registers view models, joined to the classes those definitions build.
package interactive

internal typealias InteractiveDetailViewModel = app.coloring.ColoringViewModel2
