// Stands for androidx.activity under obfuscated names: q_2 / ComponentActivity = ComponentActivity,
// e0_2 = OnBackPressedDispatcher, b0_2 = OnBackPressedCallback; b() = getOnBackPressedDispatcher().
package d


fun androidx.activity.ComponentActivity.b(): androidx.activity.OnBackPressedDispatcher = onBackPressedDispatcher
