// Stands for com.airbnb.lottie.LottieCompositionFactory (Lottie) under the obfuscated name r_2: h = fromUrl;
// b = LottieTask.addListener.
package ua

import android.content.Context
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieListener
import com.airbnb.lottie.LottieTask

object r_2 {
    @JvmStatic
    fun h(context: Context, url: String?): LottieTask<LottieComposition> = LottieCompositionFactory.fromUrl(context, url)
}

fun <T> LottieTask<T>.b(listener: LottieListener<T>): LottieTask<T> = addListener(listener)
