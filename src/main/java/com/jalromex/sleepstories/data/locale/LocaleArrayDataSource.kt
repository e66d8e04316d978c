package com.jalromex.sleepstories.data.locale

import android.content.Context

/**
 * The country codes under data-protection law, held as fixed arrays: GDPR covers the EU and EEA
 * countries and the United Kingdom, LGPD covers Brazil.
 */
class LocaleArrayDataSource(context: Context) : LocaleDataSource {

    override fun getGDPRLocales(): List<String> = GDPR_COUNTRIES.toList()

    override fun getLGPDLocales(): List<String> = LGPD_COUNTRIES.toList()

    private companion object {
        val GDPR_COUNTRIES = arrayOf(
            "AT", "BE", "BG", "HR", "CY", "CZ", "DK", "EE", "FI", "FR", "DE", "GR", "HU", "IE",
            "IT", "LV", "LT", "LU", "MT", "NL", "PL", "PT", "RO", "SK", "SI", "ES", "SE",
            "IS", "LI", "NO", "GB",
        )
        val LGPD_COUNTRIES = arrayOf("BR")
    }
}
