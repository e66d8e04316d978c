package app.content

/**
 * Receives the filter id a category row reports as selected (CategoryAdapter hands its rows'
 * clicks to ContentHomeViewModel through this).
 */
interface ContentFilterListener {
    fun onFilterSelected(id: String)
}
