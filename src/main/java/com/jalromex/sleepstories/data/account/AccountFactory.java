/*
 * Builds an Account from network user data and an account state. Email and name form the User,
 * while the opt-in flags, app version and country go into a ProfileInfo built with its builder.
 * The account receives a newly constructed Subscription, and the given state is passed through
 * unchanged.
 */
package com.jalromex.sleepstories.data.account;

import com.jalromex.sleepstories.data.model.Account;
import com.jalromex.sleepstories.data.model.User;
import com.jalromex.sleepstories.data.model.network.Subscription;
import com.jalromex.sleepstories.data.model.network.UserData;

public class AccountFactory {
    public static Account create(UserData userData, Subscription subscription, AccountState accountState) {
        User user = new User(userData.email, userData.name);
        ProfileInfo profileInfo = new ProfileInfo.Builder()
                .analyticsOptIn(userData.analyticsOptIn)
                .twilightUpdateOptIn(userData.twilightUpdateOptIn)
                .partnerUpdateOptIn(userData.partnerUpdateOptIn)
                .appVersion(userData.appVersion)
                .country(userData.country)
                .build();
        Subscription accountSubscription = new Subscription();
        return new Account(user, profileInfo, accountSubscription, accountState);
    }
}
