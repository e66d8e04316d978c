/*
 * Upsell actions, register or subscribe, each carrying the banner id.
 */
package com.jalromex.sleepstories.domain.home

sealed class HomeUpsellAction {
    data class RegisterAction(val bannerId: String) : HomeUpsellAction()
    data class SubscribeAction(val bannerId: String) : HomeUpsellAction()
}
