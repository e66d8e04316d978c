package app.perf

import app.di2.UserViewModelDefinition

/**
 * The definition FilterDispatch registers UserViewModel with. Kind 0, the only kind it passes,
 * builds it through UserViewModelDefinition.
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun MergedDefinition(kind: Int) = UserViewModelDefinition()
