// Adapter: ya.b0_2 stands for com.airbnb.lottie.compose.RememberLottieCompositionKt
// (rememberLottieComposition, called with the caller's Composer).
package ya;

import androidx.compose.runtime.Composer;
import com.airbnb.lottie.compose.LottieCompositionResult;
import com.airbnb.lottie.compose.RememberLottieCompositionKt;

public final class b0_2 {
    private b0_2() {}

    /** rememberLottieComposition(spec), the other parameters at their defaults */
    public static LottieCompositionResult c(s_2.a_2 spec, Composer composer, int changed) {
        return RememberLottieCompositionKt.rememberLottieComposition(spec.getSpec(), null, null, null, null, null, composer, changed, 62);
    }
}
