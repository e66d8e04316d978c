/*
 * Gives callers access to validated promo codes through a PromoCodeDataSource. Saving turns a
 * validation response and its code into a PromoCode before storing it, while reading and clearing
 * go straight to the data source.
 */
package com.jalromex.sleepstories.data.account

import com.jalromex.sleepstories.domain.account.PromoCode
import com.jalromex.sleepstories.domain.account.toPromoCode
import com.jalromex.sleepstories.networking.restapi.account.PromoCodeValidateResponse

class PromoCodeRepository(
    private val promoCodeDataSource: PromoCodeDataSource
) {
    fun getValidatedPromoCode(): PromoCode? = promoCodeDataSource.getStoredPromoCode()

    fun saveValidatedPromoCode(code: String, codeValidationDetails: PromoCodeValidateResponse) {
        // Combines the validation details with the code string passed in, giving the single object
        // that gets stored.
        val promoCode = codeValidationDetails.toPromoCode(code)
        promoCodeDataSource.storePromoCode(promoCode)
    }

    fun clearValidatedPromoCode() {
        promoCodeDataSource.clearStoredPromoCode()
    }
}
