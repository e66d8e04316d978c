// Stands for androidx.activity under obfuscated names: q_2 / ComponentActivity = ComponentActivity,
// e0_2 = OnBackPressedDispatcher, b0_2 = OnBackPressedCallback; b() = getOnBackPressedDispatcher().
package d

typealias q_2 = androidx.activity.ComponentActivity
typealias ComponentActivity = androidx.activity.ComponentActivity
typealias e0_2 = androidx.activity.OnBackPressedDispatcher
typealias b0_2 = androidx.activity.OnBackPressedCallback

fun androidx.activity.ComponentActivity.b(): androidx.activity.OnBackPressedDispatcher = onBackPressedDispatcher
