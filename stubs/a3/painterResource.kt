// Adapter: a3.painterResource stands for androidx.compose.ui.res.painterResource (PainterResources_androidKt).
package a3

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter

@Composable
fun painterResource(id: Int): Painter = androidx.compose.ui.res.painterResource(id)
