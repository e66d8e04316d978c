// Adapter: w.AnimationVector2D stands for androidx.compose.animation.core.AnimationVector2D.
package w

typealias AnimationVector2D = androidx.compose.animation.core.AnimationVector2D
