// Adapter: v.n_2 stands for androidx.compose.animation.AnimatedContentScope (compose animation):
// the receiver that navigation-compose hands to a composable destination's content, which its
// callers take as the first argument of the compiled content lambda.
package v

typealias n_2 = androidx.compose.animation.AnimatedContentScope
