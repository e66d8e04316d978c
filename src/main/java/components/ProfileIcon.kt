package components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.components.ProfileIcon

/** The profile icon (app.ui.components.ProfileIcon) under the name the landing screen calls. */
@Composable
fun showProfileIcon(
    modifier: Modifier = Modifier,
    key: () -> Unit,
    profileIconUrl: String?,
) {
    ProfileIcon(modifier = modifier, onTap = key, imageUrl = profileIconUrl)
}
