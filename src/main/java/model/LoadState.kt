/*
 * Makes app.home.LoadState usable under the name model.LoadState, as the same type.
 */
package model

typealias LoadState = app.home.LoadState
