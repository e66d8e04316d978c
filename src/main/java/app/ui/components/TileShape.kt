package app.ui.components

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

/** The rounded outline of the home tiles. */
val TileShape = RoundedCornerShape(18.dp)
