/*
 * Gives app.home.LoadState the name LoadingState in this package.
 */
package loading

typealias LoadingState = app.home.LoadState
