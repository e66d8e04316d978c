// Stands for org.koin.core.component.KoinComponent under the obfuscated name rm.a_2: getKoin() gives the
// global Koin (qm.a_2); a_3.a(component) is that default.
package rm

import org.koin.mp.KoinPlatformTools

interface a_2 {
    fun getKoin(): qm.a_2 = a_3.a(this)

    object a_3 {
        @JvmStatic
        fun a(component: a_2): qm.a_2 = qm.a_2(KoinPlatformTools.defaultContext().get())
    }
}
