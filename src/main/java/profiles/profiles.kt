// Names under which FilterDispatch registers view models, joined to the classes those definitions build.
package profiles

typealias EditProfileViewModel = app.settings.ProfileEditViewModel
typealias ProfileSelectViewModel = app.navroutes.ProfilesMenuViewModel
