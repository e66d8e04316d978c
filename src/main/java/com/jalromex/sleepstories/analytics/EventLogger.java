/*
 * Shared base for the analytics loggers, holding the application only through a weak reference.
 * Subclasses pass their parameters through addGlobalParameters to attach A/B test groups read from
 * the remote config repository, and gate optional events with isFullLoggingAllowed. Both methods
 * fall back quietly once the application has been collected.
 */
package com.jalromex.sleepstories.analytics;

import android.app.Application;
import android.os.Bundle;

import com.jalromex.sleepstories.BaseApplication;
import com.jalromex.sleepstories.data.RemoteConfigRepository;
import com.jalromex.sleepstories.data.gdpr.PolicyRegulationManager;
import com.jalromex.sleepstories.data.model.RemoteConfigMapping;

import java.lang.ref.WeakReference;

abstract public class EventLogger {

    private static final String PARAM_GROUP_ID = "subs_upsell_group";
    private static final String PARAM_HOME_TILE_AB_ID ="home_tile_group";
    private static final String PARAM_FILTERS_AB_ID = "filters_group";
    private static final String PARAM_STORIES_AB_ID = "stories_group";

    /**
     * The referenced object must be a BaseApplication, since both methods cast it on use.
     */
    private WeakReference<Application> applicationWeakReference;

    public EventLogger(Application application){
        applicationWeakReference = new WeakReference<Application>(application);
    }

    //Added global parameters that should be included in all events (AB testing group data)
    protected Bundle addGlobalParameters(Bundle parameters) {
        // A non-null bundle is changed in place and returned, so the caller's own bundle gains
        // these keys.
        Bundle globalBundle = parameters == null ? new Bundle() : parameters;
        // If the application is gone, the bundle is returned without any group keys.
        if (applicationWeakReference.get() != null) {
            RemoteConfigRepository remoteConfigRepository = ((BaseApplication) applicationWeakReference.get()).getRemoteConfigRepository();
            globalBundle.putString(PARAM_GROUP_ID, remoteConfigRepository.getABTestGroup());
            globalBundle.putString(PARAM_HOME_TILE_AB_ID, remoteConfigRepository.getString(RemoteConfigMapping.HOME_TILE_CONFIG_ID));
            globalBundle.putString(PARAM_FILTERS_AB_ID, remoteConfigRepository.getString(RemoteConfigMapping.FILTER_CONFIG_ID));
            globalBundle.putString(PARAM_STORIES_AB_ID, remoteConfigRepository.getString(RemoteConfigMapping.STORY_CONFIG_ID));
        }
        return globalBundle;
    }

    protected boolean isFullLoggingAllowed() {
        // Returns false when the application is gone, so nothing gated by this is logged then.
        return applicationWeakReference.get() != null && ((BaseApplication) applicationWeakReference.get()).getPolicyRegulationManager().getConfigurationBasedOnGDPRDialogState() == PolicyRegulationManager.AnalyticsConfiguration.FULL;
    }
}
