// Names under which FilterDispatch registers view models, joined to the classes those definitions build.
package managesubscription

typealias ManageSubscriptionViewModel = app.managesubscription.ManageSubscriptionViewModel
