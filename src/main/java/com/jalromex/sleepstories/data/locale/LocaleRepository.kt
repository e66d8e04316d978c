/*
 * Checks the JVM default locale's country against a fixed US code or against data-source lists.
 */
package com.jalromex.sleepstories.data.locale

import java.util.Locale

class LocaleRepository(private val dataSource: LocaleDataSource) {
    private fun Locale.isGDPRLocale() = country in dataSource.getGDPRLocales()
    private fun Locale.isLGPDLocale() = country in dataSource.getLGPDLocales()

    fun isCurrentLocaleUS() = Locale.getDefault().country.equals("US", ignoreCase = false)
    /**
     * The country must match a list entry exactly, and the LGPD list is read only when the GDPR
     * list has no match.
     */
    fun isDataProtectionLocale() = Locale.getDefault().run { isGDPRLocale() || isLGPDLocale() }
}
