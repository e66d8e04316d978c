package components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.background
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.search.ScreenState
import app.ui.components.SearchInputField
import app.ui.components.SearchLoadState
import com.jalromex.sleepstories.data.model.search.SearchFiltersGroup
import theme.TextColor
import theme.appTypography

/** The search field's look (app.ui.components.SearchLoadState): nothing searched, loading, results. */
typealias SearchBarState = SearchLoadState

/**
 * The search field (app.ui.components.SearchInputField): onQuery gets the typed text, onFocus and
 * onChange report gaining and losing focus, onOpen the cancel tap, onSubmit the keyboard search.
 */
@Composable
fun SearchTextField(
    modifier: Modifier,
    query: String?,
    hint: String,
    onQuery: (String) -> Unit,
    onFocus: () -> Unit,
    onChange: () -> Unit,
    onOpen: () -> Unit,
    onSubmit: () -> Unit,
    state: SearchBarState
) {
    SearchInputField(modifier, query, hint, onQuery, onFocus, onChange, onOpen, onSubmit, state)
}

/** The error view with its retry button (components.ErrorView). */
@Composable
fun ErrorScreen(text: String, onRetry: () -> Unit) {
    ErrorView(text, onRetry)
}

/** The loading animation (components.GlobalLoader). */
@Composable
fun LoaderVeiw() {
    GlobalLoader()
}

/** A button in the PRIMARY style (app.ui.components.PrimaryButton); a null text shows empty. */
@Composable
fun PrimaryButton(onClick: () -> Unit, text: String?) {
    app.ui.components.PrimaryButton(onClick = onClick, text = text ?: "")
}

/**
 * The search filters: each visible group shows its name and a row of its filters. Tapping a filter
 * reports (group id, filter id, false) to onFilterClick; once a filter is applied (filter or loaded
 * state), a leading chip resets the filters through onFilterReset.
 */
@Composable
fun FilterData(
    modifier: Modifier?,
    groups: List<SearchFiltersGroup>,
    onFilterClick: (String, String, Boolean) -> Unit,
    onFilterReset: () -> Unit,
    screenState: ScreenState
) {
    val filtered = screenState is ScreenState.FilterState || screenState is ScreenState.LoadedState
    Column(
        modifier = (modifier ?: Modifier).fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        groups.filter { it.isVisible }.forEach { group ->
            group.name?.let {
                Text(
                    it,
                    Modifier.padding(start = 20.dp),
                    color = TextColor,
                    fontWeight = FontWeight.Bold,
                    style = appTypography.bodyText
                )
            }
            LazyRow(
                contentPadding = PaddingValues(horizontal = 20.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                if (filtered) {
                    item { FilterChip("✕", onFilterReset) }
                }
                items(group.filters) { filter ->
                    FilterChip(filter.name ?: "") { onFilterClick(group.id, filter.id, false) }
                }
            }
        }
    }
}

@Composable
private fun FilterChip(label: String, onClick: () -> Unit) {
    Text(
        label,
        Modifier
            .background(Color.White.copy(alpha = 0.15f), RoundedCornerShape(50))
            .clickable(onClick = onClick)
            .padding(horizontal = 14.dp, vertical = 8.dp),
        color = TextColor,
        style = appTypography.bodyText
    )
}
