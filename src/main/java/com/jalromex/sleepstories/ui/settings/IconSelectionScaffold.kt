package com.jalromex.sleepstories.ui.settings

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.settings.ProfileEditViewModel
import app.ui.components.BackButton
import coil3.compose.AsyncImage
import com.jalromex.sleepstories.data.model.profiles.CharacterIcon
import org.koin.androidx.compose.koinViewModel

/**
 * The icons the picker offers: those ProfileEditViewModel.loadProfile posts to profileIcons, read
 * from the view model the fragment holds (the same owner and key); empty until they arrive.
 */
val listProfileIcons: List<CharacterIcon>
    @Composable get() = koinViewModel<ProfileEditViewModel>().profileIcons.observeAsState(emptyList()).value

/**
 * The profile icon picker: a back button over a grid of the icons; a tapped icon hands its
 * characterId to onIconSelected.
 */
@Composable
fun IconSelectionScaffold(
    icons: List<CharacterIcon>,
    onIconSelected: (String) -> Unit,
    onBackClicked: () -> Unit,
) {
    Column(modifier = Modifier.fillMaxSize()) {
        BackButton(onClick = onBackClicked)
        LazyVerticalGrid(columns = GridCells.Fixed(3), modifier = Modifier.fillMaxSize()) {
            items(icons) { icon ->
                AsyncImage(
                    model = icon.iconUrl,
                    contentDescription = null,
                    modifier = Modifier
                        .testTag("profileIcon")
                        .padding(8.dp)
                        .aspectRatio(1f)
                        .clickable { onIconSelected(icon.characterId) },
                )
            }
        }
    }
}
