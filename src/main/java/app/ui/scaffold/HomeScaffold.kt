package app.ui.scaffold

import androidx.compose.runtime.Composable

/**
 * Called by the home screen before its route. The home route (HomeRoute and HomeScaffold) sets up
 * everything it shows itself, so there is nothing left to prepare here.
 */
@Composable
fun HomeScaffoldSetup() {
}
