package com.jalromex.sleepstories.data.account

import com.jalromex.sleepstories.data.model.Account

interface AccountDataSource {

    fun getAccount(): Account

    fun updateAccountState(accountState: AccountState)

    fun updateAccount(account: Account)
}

/** Property form of [AccountDataSource.getAccount], as Kotlin callers read it. */
val AccountDataSource.account: Account
    get() = getAccount()
