// Adapter: c0.k_2 stands for androidx.compose.foundation.interaction.MutableInteractionSource and
// c0.j_2 for androidx.compose.foundation.interaction.Interaction; k_2.c(interaction) is tryEmit.
package c0

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource

typealias k_2 = MutableInteractionSource
typealias j_2 = Interaction

fun MutableInteractionSource.c(interaction: Interaction): Boolean = tryEmit(interaction)
