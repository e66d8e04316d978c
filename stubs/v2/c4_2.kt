// Adapter: v2.c4_2 stands for androidx.compose.ui.platform.ViewCompositionStrategy; `c4_2.b_2.a`
// is the strategy its Fragment callers set on their ComposeViews,
// DisposeOnViewTreeLifecycleDestroyed (the one that disposes with the Fragment's view lifecycle).
package v2

import androidx.compose.ui.platform.ViewCompositionStrategy

object c4_2 {
    object b_2 {
        @JvmField
        val a: ViewCompositionStrategy = ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
    }
}
