/*
 * Lists the dialogs whose state and message DialogStateSharedPrefsDataSource stores.
 */
package com.jalromex.sleepstories.data.account

enum class DialogType{
    DUPLICATED_SUBSCRIPTION, GRACE_PERIOD, SOFT_DECLINE, SUBSCRIPTION_LINKED_TO_ANOTHER_ACCOUNT
}
