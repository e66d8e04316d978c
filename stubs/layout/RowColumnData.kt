// Adapter: layout.RowColumnData stands for androidx.compose.foundation.layout.RowMeasurePolicy, a
// MeasurePolicy internal to the library: `RowColumnData(arrangement, alignment)` builds one (through
// its JVM constructor, in RowMeasurePolicies).
package layout

import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy

typealias RowColumnData = MeasurePolicy

fun RowColumnData(
    arrangement: androidx.compose.foundation.layout.Arrangement.Horizontal,
    alignment: Alignment.Vertical,
): MeasurePolicy = RowMeasurePolicies.create(arrangement, alignment)
