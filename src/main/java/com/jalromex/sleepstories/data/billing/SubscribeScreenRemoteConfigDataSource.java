/*
 * Resolves the subscribe-screen configuration for a ScreenType. The type is first mapped to a
 * RemoteConfigMapping key, then the JSON string stored under that key is read from
 * RemoteConfigRepository, and a shared Moshi instance parses it into SubscribeScreenConfig. A null
 * or unmapped type, or JSON that cannot be parsed, raises SubscriptionConfigNotAvailableException,
 * while an absent remote string yields null.
 */
package com.jalromex.sleepstories.data.billing;

import com.jalromex.sleepstories.data.RemoteConfigRepository;
import com.jalromex.sleepstories.data.model.RemoteConfigMapping;
import com.jalromex.sleepstories.shared.exception.SubscriptionConfigNotAvailableException;
import com.jalromex.sleepstories.ui.subscribe.ScreenType;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.Moshi;

import java.io.IOException;

import timber.log.Timber;

public class SubscribeScreenRemoteConfigDataSource implements SubscribeScreenConfigDataSource {

    private static final String TAG = "SSRCDataSource";

    /**
     * One Moshi instance, built with no added adapters, is shared by every data source object; a
     * new adapter for SubscribeScreenConfig is still requested on each call.
     */
    private static final Moshi moshi = new Moshi.Builder()
            .build();

    private RemoteConfigRepository remoteConfigRepository;

    public SubscribeScreenRemoteConfigDataSource(RemoteConfigRepository remoteConfigRepository) {
        this.remoteConfigRepository = remoteConfigRepository;
    }

    @Override
    public SubscribeScreenConfig getSubscribeScreenConfigByType(ScreenType screenType)
            throws SubscriptionConfigNotAvailableException {

        RemoteConfigMapping remoteConfigValue = getRemoteConfigValueFromType(screenType);
        if (remoteConfigValue == null) {
            // A null or unmapped screen type has no key to read, so the exception is thrown
            // without a cause.
            throw new SubscriptionConfigNotAvailableException(null);
        }

        String json = remoteConfigRepository.getString(remoteConfigValue);
        if (json != null) {
            JsonAdapter<SubscribeScreenConfig> subscribeScreenAdapter = moshi.adapter(SubscribeScreenConfig.class);

            try {
                return subscribeScreenAdapter.fromJson(json);
            } catch (IOException | JsonDataException e) {
                // Both I/O failures and JSON whose shape does not fit SubscribeScreenConfig are
                // logged under TAG and rethrown with the original exception as the cause.
                e.printStackTrace();
                Timber.tag(TAG).a("Failed to parse %s", e.getMessage());
                throw new SubscriptionConfigNotAvailableException(e);
            }
        }

        // A missing remote value returns null instead of throwing, so callers must handle a null
        // config as well as the exception.
        return null;
    }

    private RemoteConfigMapping getRemoteConfigValueFromType(ScreenType screenType) {
        if (screenType == null) {
            return null;
        }

        // Each ScreenType with a case here has its own remote key; a value without a case falls
        // through to the null return below.
        switch (screenType) {
            case STANDARD:
                return RemoteConfigMapping.SUBSCRIBE_SCREEN_STANDARD;
            case REFERRAL:
                return RemoteConfigMapping.SUBSCRIBE_SCREEN_REFERRAL;
            case CHURNING:
                return RemoteConfigMapping.SUBSCRIBE_SCREEN_CHURNING;
            case WINBACK:
                return RemoteConfigMapping.SUBSCRIBE_SCREEN_WINBACK;
            case ONBOARDING:
                return RemoteConfigMapping.SUBSCRIBE_SCREEN_ONBOARDING;
            case DAILY:
                return RemoteConfigMapping.SUBSCRIBE_SCREEN_DAILY;
            case LAPSED:
                return RemoteConfigMapping.SUBSCRIBE_SCREEN_LAPSED;
        }

        return null;
    }
}
