// Adapter: w.g2_2 stands for androidx.compose.animation.core.TweenSpec.
package w

typealias g2_2<T> = androidx.compose.animation.core.TweenSpec<T>
