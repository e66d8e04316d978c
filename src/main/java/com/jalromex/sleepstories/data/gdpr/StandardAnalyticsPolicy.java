/*
 * Sets up logging, analytics and attribution in one fixed sequence when applyPolicy runs, using
 * the Context given at construction. It plants a Timber tree, runs the Firebase, Facebook and
 * Mixpanel setup calls, and hands on the stored FCM token only when needed. It then starts Adjust
 * with a production config.
 */
package com.jalromex.sleepstories.data.gdpr;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import b.e.a.b.E;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;
import com.facebook.a.t;
import com.facebook.r;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.jalromex.sleepstories.R;
import com.jalromex.sleepstories.data.general.AppInfoRepository;
import com.jalromex.sleepstories.data.general.AppInfoSharedPrefDataSource;
import com.jalromex.sleepstories.logging.LoggingTree;

import timber.log.Timber;

public class StandardAnalyticsPolicy implements PrivacyPolicyInterface {

    private static final String TAG = "StandardAnalPolicy";

    private Context context;

    public StandardAnalyticsPolicy(Context context) {
        this.context = context;
    }

    @Override
    public void applyPolicy() {

        // Set up logging and analytics
        Timber.plant(new LoggingTree());

        FirebaseAnalytics.getInstance(context).a(true);

        // For Facebook SDK
        r.a(true);

        // For Facebook SDK
        r.a(context, false);
        // t.a(context) is only evaluated and passed on when t.h() returns null.
        if (t.h() == null) {
            t.a(
                    t.a(context));
        }

        // For the Firebase Cloud Messaging token
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        // Built only to read the FCM token from the default shared preferences.
        AppInfoRepository appInfoRepository = new AppInfoRepository(
                new AppInfoSharedPrefDataSource(preferences));


        // For Mixpanel Analytics and Mixpanel People
        String mixpanelProjectToken = context.getString(R.string.mixpanel_token);
        E mixpanel = E.b(context, mixpanelProjectToken);

        if (mixpanel.k()) {
            mixpanel.n();
        }

        mixpanel.a(mixpanel.h());

        E.People people = mixpanel.i();

        people.c(mixpanel.h());

        Timber.tag(TAG).d("Trying to set mixpanel PN FCM token, token: %s", appInfoRepository.getFCMToken());
        // The token is passed on only when one is stored and it differs from what people.a()
        // returns, so a missing or unchanged token leads to no call.
        if(appInfoRepository.getFCMToken() != null && !appInfoRepository.getFCMToken().equals(people.a())){
            people.b(appInfoRepository.getFCMToken());
        }

        // Adjust analytics
        String adjustToken = context.getString(R.string.adjust_sdk_token);
        // This config reports to Adjust's production environment rather than its sandbox.
        String environment = AdjustConfig.ENVIRONMENT_PRODUCTION;

        AdjustConfig config = new AdjustConfig(
                context,
                adjustToken,
                environment);
        Adjust.onCreate(config);

        Adjust.setEnabled(true);

        Timber.tag(TAG).d("Applied Standard Analytics Policy");
    }
}
