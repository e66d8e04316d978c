/*
 * Builds the subscribe button's label and style from remote config. Neither value is stored, so a
 * changed remote config value shows up on the next read.
 */
package com.jalromex.sleepstories.data.billing

import com.jalromex.sleepstories.BaseApplication
import com.jalromex.sleepstories.data.RemoteConfigRepository
import com.jalromex.sleepstories.data.SubscribeButtonStyle
import com.jalromex.sleepstories.data.model.RemoteConfigMapping

class PurchaseButtonHelper(
    private val remoteConfigRepository: RemoteConfigRepository,
    private val app: BaseApplication
) {

    /**
     * Not cached: every read asks the remote config again for the text.
     */
    fun getPurchaseButtonText(): String = remoteConfigRepository.getString(RemoteConfigMapping.SUB_BUTTON_TEXT)

    /**
     * The getter runs on every access, so each read makes a new SubscribeButtonStyle from a fresh
     * text lookup.
     */
    val buttonStyle: SubscribeButtonStyle
        get() = SubscribeButtonStyle(getPurchaseButtonText())

}
