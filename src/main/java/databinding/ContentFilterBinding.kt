package databinding

/** Binding of layout fragment_content_filter (the content filter and recently played pages): app.databinding.ContentBinding. */
typealias ContentFilterBinding = app.databinding.ContentBinding
