package com.jalromex.sleepstories.data.billing;

import com.jalromex.sleepstories.shared.exception.SubscriptionConfigNotAvailableException;
import com.jalromex.sleepstories.ui.subscribe.ScreenType;

/**
 * Lookup by ScreenType. The manager's public methods let the not-available exception propagate to
 * their callers.
 */
public interface SubscribeScreenConfigDataSource {

    /**
     * Returns the configuration for the given {@link ScreenType} from the data source
     *
     * @param screenType The type of the screen used as the key for the config
     * @throws SubscriptionConfigNotAvailableException Thrown if the configuration is not found
     */
    SubscribeScreenConfig getSubscribeScreenConfigByType(ScreenType screenType) throws SubscriptionConfigNotAvailableException;
}
