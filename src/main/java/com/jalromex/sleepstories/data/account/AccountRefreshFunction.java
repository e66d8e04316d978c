/*
 * Kotlin Function1 that captures a settings listener, a policy manager, the account manager and
 * the account repository, then on each call casts its argument to AccountCache and passes it with
 * all four to AccountManager.refreshAccountSettings, returning that result.
 */
package com.jalromex.sleepstories.data.account;

import com.jalromex.sleepstories.data.filters.AccountCache;
import com.jalromex.sleepstories.data.gdpr.PolicyRegulationManager;

import kotlin.jvm.functions.Function1;

public final class AccountRefreshFunction implements Function1 {
    public final OnRefreshRemoteSettingsListener listener;
    public final PolicyRegulationManager policyRegulationManager;
    public final AccountManager accountManager;
    public final AccountRepository accountRepository;

    public AccountRefreshFunction(OnRefreshRemoteSettingsListener listener, PolicyRegulationManager policyRegulationManager, AccountManager accountManager, AccountRepository accountRepository) {
        this.listener = listener;
        this.policyRegulationManager = policyRegulationManager;
        this.accountManager = accountManager;
        this.accountRepository = accountRepository;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The four collaborators are fixed at construction, so every refresh reuses the same
        // instances; arguments are positional, so this order must match refreshAccountSettings'
        // parameter list.
        return AccountManager.refreshAccountSettings(this.listener, this.policyRegulationManager, this.accountManager, this.accountRepository, (AccountCache) obj);
    }
}
