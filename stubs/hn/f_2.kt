// Stands for a LocalDate (ThreeTenBP) under the obfuscated name hn.f_2, over java.time.LocalDate: i0 = now,
// f0 = minusDays, r0 = plusDays, A = isBefore, C = isAfter, z = isEqual (a null date compares false).
package hn

import java.time.LocalDate

class f_2(val date: LocalDate) {
    fun f0(days: Long): f_2 = f_2(date.minusDays(days))

    fun r0(days: Long): f_2 = f_2(date.plusDays(days))

    fun A(other: f_2?): Boolean = other != null && date.isBefore(other.date)

    fun C(other: f_2?): Boolean = other != null && date.isAfter(other.date)

    fun z(other: f_2?): Boolean = other != null && date.isEqual(other.date)

    override fun equals(other: Any?): Boolean = other is f_2 && other.date == date

    override fun hashCode(): Int = date.hashCode()

    override fun toString(): String = date.toString()

    companion object {
        @JvmStatic
        fun i0(): f_2 = f_2(LocalDate.now())
    }
}
