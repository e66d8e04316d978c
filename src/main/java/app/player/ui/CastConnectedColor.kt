package app.player.ui

import androidx.compose.ui.graphics.Color

/** The cast icon's tint while a Cast session is connected: the app's accent colour (colorAccent). */
internal val CastConnectedColor = Color(0xFFFF7043)
