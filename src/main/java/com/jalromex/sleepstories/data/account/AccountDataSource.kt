package com.jalromex.sleepstories.data.account

import com.jalromex.sleepstories.data.model.Account

interface AccountDataSource {

    /**
     * Nullable, so callers must handle having no account.
     */
    fun getAccount(): Account?

    fun updateAccountState(accountState: AccountState)

    fun updateAccount(account: Account)
}
