/*
 * Supplies the row content type: it indexes items and returns null for every row.
 */
package app.settings

class SettingsItemLookup(val items: List<SettingsRowData>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
