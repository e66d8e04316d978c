/*
 * Draws one location cell as a SelectLikesScreen, marked selected when its id matches the state's
 * selectedLocationId; clicking it reports that location to onLocationSelected.
 */
package app.location

import androidx.compose.runtime.Composable
import com.jalromex.sleepstories.domain.onboarding.Location
import androidx.compose.foundation.layout.BoxScope

class LocationItemContent(
    private val state: SelectLikesViewState,
    private val onLocationSelected: (Location) -> Unit
) {

    @Composable
    fun BoxScope.invoke(
        location: Location
    ) {
        SelectLikesScreen(
            location = location,
            selected = location.id == state.selectedLocationId
        ) { onLocationSelected(location) }
    }
}
