/*
 * Lays out end-of-demo cards one below another, one showCtaCard per item, and each card passes its
 * own item back through onItemClick when tapped. showTopSpacer adds a 24 dp gap before the first
 * card and widens the gap after every card from 14 to 24 dp. An empty list leaves at most that top
 * gap.
 */
package app.dialogs

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class EndOfDemoPopupContent(
    private val showTopSpacer: Boolean,
    private val items: ArrayList<EndOfDemoCardViewData>,
    private val onItemClick: (EndOfDemoCardViewData) -> Unit,
) {
    @Composable
    fun ColumnScope.Content() {
        if (showTopSpacer) {
            Spacer(modifier = Modifier.height(24.dp))
        }
        items.forEach { item ->
            val modifier = Modifier.fillMaxWidth()
            showCtaCard(
                title = item.title,
                text = item.text,
                onCTAClick = { onItemClick(item) },
                buttonLabel = item.buttonLabel,
                modifier = modifier,
            )
            Spacer(modifier = Modifier.height(if (showTopSpacer) 24.dp else 14.dp))
        }
    }
}
