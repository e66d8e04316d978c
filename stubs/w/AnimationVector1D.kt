// Adapter: w.AnimationVector1D stands for androidx.compose.animation.core.AnimationVector1D.
package w

typealias AnimationVector1D = androidx.compose.animation.core.AnimationVector1D
