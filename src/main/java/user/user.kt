// Names under which FilterDispatch registers view models, joined to the classes those definitions build.
package user

typealias UserViewModel = app.settings.ResetViewModel
