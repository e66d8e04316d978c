/*
 * Lists the four auth screens; SIGNUP's name doubles as its route.
 */
package app.account.nav

enum class AuthScreen {
    LOGIN, SIGNUP, FORGOT_PASSWORD, SET_NEW_PASSWORD
}
