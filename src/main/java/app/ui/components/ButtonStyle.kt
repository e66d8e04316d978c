/*
 * Enumerates five button styles: two primary, two secondary and one text variant.
 */
package app.ui.components

enum class ButtonStyle {
    PRIMARY,
    PRIMARY_WHITE,
    SECONDARY,
    SECONDARY_WHITE,
    TEXT
}
