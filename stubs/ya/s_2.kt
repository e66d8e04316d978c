// Adapter: ya.s_2 stands for com.airbnb.lottie.compose.LottieCompositionSpec; `a_2` is its Asset
// spec (an inline class there, so Java callers build this holder and ya.b0_2 unwraps it).
package ya

import com.airbnb.lottie.compose.LottieCompositionSpec

class s_2 private constructor() {
    class a_2(val assetName: String) {
        val spec: LottieCompositionSpec get() = LottieCompositionSpec.Asset(assetName)
    }
}
