// Adapter: layout.VerticalGridScope stands for androidx.compose.foundation.layout.BoxScope (the
// scope each cell of the location grid is drawn in).
package layout

typealias VerticalGridScope = androidx.compose.foundation.layout.BoxScope
