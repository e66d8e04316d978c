// Adapter: ya.i_2 stands for com.airbnb.lottie.compose.LottieAnimationKt (LottieAnimation, called
// with the caller's Composer).
package ya;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.compose.LottieAnimationKt;
import com.airbnb.lottie.compose.LottieConstants;

public final class i_2 {
    private i_2() {}

    /** LottieAnimation(composition, modifier, iterations = LottieConstants.IterateForever) */
    public static void b(LottieComposition composition, Modifier modifier, Composer composer, int changed) {
        // Iterations is fixed at IterateForever here, unlike LottieAnimation's default of one
        // pass.
        LottieAnimationKt.LottieAnimation(composition, modifier, false, false, null, 0f, LottieConstants.IterateForever,
                false, false, false, false, null, false, false, null, null, null, false, false, null, false, null,
                composer, changed, 0, 0, 4194236);
    }
}
