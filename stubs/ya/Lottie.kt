// Stands for com.airbnb.lottie.compose types under the names the code imports from ya.
package ya

typealias LottieAnimatable = com.airbnb.lottie.compose.LottieAnimatable
typealias LottieCompositionResult = com.airbnb.lottie.compose.LottieCompositionResult
