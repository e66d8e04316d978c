// Stands for androidx.activity members under obfuscated names:
// OnBackPressedDispatcher.onBackPressed() = c(), ActivityResultLauncher.launch(input, options) = a(input, options).
package d

fun androidx.activity.OnBackPressedDispatcher.c() = onBackPressed()

fun <I> androidx.activity.result.ActivityResultLauncher<I>.a(input: I, options: androidx.core.app.ActivityOptionsCompat?) =
    launch(input, options)
