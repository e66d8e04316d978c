/*
 * Storage contract for a promo code: get returns null when none is kept, store saves one, and
 * clear removes it.
 */
package com.jalromex.sleepstories.data.account

import com.jalromex.sleepstories.domain.account.PromoCode

interface PromoCodeDataSource {
    fun getStoredPromoCode(): PromoCode?
    fun storePromoCode(code: PromoCode)
    fun clearStoredPromoCode()
}
