// Stands for LocalDateTime (ThreeTenBP) under the obfuscated name hn.g_2: a0() = LocalDateTime.now().
package hn

import org.threeten.bp.LocalDateTime

object g_2 {
    @JvmStatic
    fun a0(): LocalDateTime = LocalDateTime.now()
}
