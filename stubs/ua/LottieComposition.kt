// Stands for com.airbnb.lottie.LottieComposition (Lottie) under the name the colouring game's
// celebration coroutine imports it by.
package ua

typealias LottieComposition = com.airbnb.lottie.LottieComposition
