// Stands for androidx.fragment.app.Fragment.requireActivity() under its obfuscated name Y.
package y5

fun androidx.fragment.app.Fragment.Y(): androidx.fragment.app.FragmentActivity = requireActivity()
