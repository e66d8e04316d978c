/*
 * Stores one Account as a JSON string in SharedPreferences under a single key and reads it back. A
 * lazily built Moshi instance, with Kotlin reflection support and three date adapters, backs a
 * lazy JSON adapter for Account. getAccount parses the stored string, while updateAccount and
 * updateAccountState both write through saveAccount. updateAccountState is a read-modify-write: it
 * loads the current account, or the initial one, changes only its state and writes the whole
 * account back.
 */
package com.jalromex.sleepstories.data.account

import android.content.SharedPreferences
import com.jalromex.sleepstories.data.model.Account
import com.jalromex.sleepstories.shared.data.LocalDateAdapter
import com.jalromex.sleepstories.shared.data.LocalDateTimeAdapter
import com.jalromex.sleepstories.shared.data.MultipleFormatsDateAdapter
import kb.putString
import com.jalromex.sleepstories.data.model.initialAccount
import java.io.IOException
import kn.a
import kn.b
import kn.e
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import timber.log.Timber

class AccountSharedPrefsDataSource(private val preferences: SharedPreferences) : AccountDataSource {

    /**
     * Built on first use, so constructing the data source does no JSON setup.
     */
    private val moshi: Moshi by lazy {
        val builder = com.squareup.moshi.Moshi.Builder()
        builder.b(KotlinJsonAdapterFactory())
        builder.a(LocalDateAdapter())
        builder.a(LocalDateTimeAdapter())
        builder.a(MultipleFormatsDateAdapter())
        builder.build()
    }

    /**
     * Depends on moshi, so the first access to either one builds both.
     */
    val jsonAdapter: JsonAdapter<Account> by lazy {
        moshi.a(Account::class.java, ln.c_2.a)
    }

    companion object {
        /**
         * The single preferences key that holds the whole serialized account.
         */
        private const val ACCOUNT_REF = "account_data"
        private const val TAG = "AccountSharedPrefs"
    }

    /**
     * Never throws for bad stored data: no entry, a null result, an IOException or a JsonDataException all
     * give Account.initialAccount.
     */
    override fun getAccount(): Account {
        // The null default means a missing entry goes to the else branch and is never parsed.
        val jsonData = preferences.getString(ACCOUNT_REF, null)
        return try {
            // without stored account data, fall back to the initial account
            return if (jsonData != null) {
                jsonAdapter.a(jsonData) ?: Account.initialAccount
            } else {
                Account.initialAccount
            }
        } catch (e: IOException) {
            Timber.tag(TAG).e("Failed to parse account data %s", e.message)
            Account.initialAccount
        } catch (e: JsonDataException) {
            Timber.tag(TAG).e("Failed to parse account data %s", e.message)
            Account.initialAccount
        }
    }

    override fun updateAccount(account: Account) {
        saveAccount(account)
    }

    override fun updateAccountState(accountState: AccountState) {
        // If nothing valid is stored, this writes the initial account with the new state, so a
        // state change alone creates a stored account.
        val account = getAccount()
        account.accountState = accountState
        saveAccount(account)
    }

    /**
     * Replaces whatever was stored under ACCOUNT_REF with the full account, not only the changed
     * fields.
     */
    private fun saveAccount(account: Account) {
        val json = jsonAdapter.e(account)
        preferences.putString(ACCOUNT_REF, json)
    }
}
