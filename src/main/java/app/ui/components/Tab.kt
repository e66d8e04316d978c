/*
 * A tab's index plus optional name; equality compares both fields.
 */
package app.ui.components

data class Tab(val index: Int, val name: String?)
