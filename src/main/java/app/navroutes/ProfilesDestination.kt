/*
 * The two destinations of the profiles flow: the menu and profile selection.
 */
package app.navroutes

enum class ProfilesDestination {
    PROFILES_MENU,
    SELECT_PROFILE
}
