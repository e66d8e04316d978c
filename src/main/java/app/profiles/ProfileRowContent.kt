package app.profiles

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import com.jalromex.sleepstories.data.model.profiles.BaseProfile

internal fun LazyListScope.profileRowContent(
  profiles: List<BaseProfile>,
  rowStyle: ProfileRowStyle,
  onProfileClick: (BaseProfile) -> Unit,
  onAddProfileClick: () -> Unit,
) {
  // One item per profile, in list order. The add item, when shown, always comes last, and an empty
  // list shows only it.
  items(profiles) { profile -> ProfileItem(profile, rowStyle, onProfileClick) }
  // the add item is only offered while there are fewer than four profiles
  if (profiles.size < 4) {
    item { AddProfileItem(rowStyle, onAddProfileClick) }
  }
}
