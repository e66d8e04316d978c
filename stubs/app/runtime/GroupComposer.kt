// Adapter: app.runtime.GroupComposer stands for androidx.compose.runtime.Composer; its callers pass
// shouldExecute's arguments as (flags, parametersChanged).
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.runtime

import androidx.compose.runtime.Composer

typealias GroupComposer = Composer

fun Composer.shouldExecute(flags: Int, parametersChanged: Boolean): Boolean = shouldExecute(parametersChanged, flags)
