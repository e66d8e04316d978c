/*
 * Contract supplying the country-code lists that decide data-protection locale checks.
 */
package com.jalromex.sleepstories.data.locale

interface LocaleDataSource {
    fun getGDPRLocales(): List<String>
    fun getLGPDLocales(): List<String>
}
