/*
 * Two actions, retrying initialisation and a signup click, with no data attached.
 */
package app.intro

enum class IntroAction {
  RetryInit,
  SignupClicked,
}
