/*
 * Pairs one settings row's Int text value with its click action.
 */
package accountsettings

/**
 * Generated equality also compares onClick, usually by lambda identity.
 */
data class SubSettingsRowData(val text: Int, val onClick: () -> Unit)
