// Stands for org.koin.mp.KoinPlatformTools under the obfuscated name fn.b_2: a = the instance, b() = defaultLazyMode.
package fn

import org.koin.mp.KoinPlatformTools

class b_2 private constructor() {
    fun b(): LazyThreadSafetyMode = KoinPlatformTools.defaultLazyMode()

    companion object {
        @JvmField
        val a = b_2()
    }
}
