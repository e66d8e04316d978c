/*
 * Entry activity for incoming deep links. It flags the launch as deeplink-started, requests a task
 * from com.google.firebase.e.a for the launching intent, and sends a Uri to handleDeepLink on
 * either outcome. handleDeepLink falls back to the intent's own data, reports the Uri to Adjust,
 * builds the target intent with DeepLinkIntentBuilder, starts it with its parent stack, and
 * finishes this activity.
 */
package com.jalromex.sleepstories.marketing.deeplinking;

import android.app.Activity;
import android.app.TaskStackBuilder;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.adjust.sdk.Adjust;
import com.google.android.gms.tasks.e_2;
import com.google.android.gms.tasks.g_2;
import com.google.firebase.e.b;
import com.jalromex.sleepstories.BaseApplication;

import timber.log.Timber;

public class LinkDispatcherActivity extends Activity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Timber.tag("LinkDispatcherActivity").i("Deeplink dispatcher activity OnCreate");
    BaseApplication app = (BaseApplication) getApplication();
    // Set before any routing, so code started from the built intent can read the flag.
    app.getLaunchState().setStartedViaDeepLink(true);
    g_2<com.google.firebase.e.b> pendingDynamicLinkDataGTask = com.google.firebase.e.a
        .b()
        .a(getIntent());
    // The value passed here may be null; data then stays null and handleDeepLink substitutes
    // getIntent().getData().
    pendingDynamicLinkDataGTask.g(this, (e_2<b>) pendingDynamicLinkData -> {
      Timber.tag("LinkDispatcherActivity").d("Deeplink onSuccess");
      Uri data;
      if (pendingDynamicLinkData != null) {
        Timber.tag("LinkDispatcherActivity").d("Deeplink onSuccess URI data found");
        data = pendingDynamicLinkData.a();
      } else {
        data = null;
      }
      handleDeepLink(data);
    });
    // On failure, the raw intent data is routed instead, so a plain link still opens its target.
    pendingDynamicLinkDataGTask.d(this, e-> {
      Timber.tag("LinkDispatcherActivity").e(e, "Deeplink failure");
      handleDeepLink(getIntent().getData());
    });
  }

  private void handleDeepLink(Uri uri) {
    try {
      if (uri == null) {
        uri = getIntent().getData();
      }
      Adjust.appWillOpenUrl(uri, getApplicationContext());
      Bundle extras = getIntent().getExtras();
      BaseApplication app = (BaseApplication) getApplication();
      final Intent intent = DeepLinkIntentBuilder.buildIntent(uri, this, extras, app.getReferralManager(), app);
      final TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
      // Adds the parent activities declared for the target before it, so back navigation has a
      // stack to return through.
      stackBuilder.addNextIntentWithParentStack(intent);
      stackBuilder.startActivities();

    } catch (IllegalArgumentException e) {
      Timber.tag("LinkDispatcherActivity").e(e, "Deep links Invalid URI or error");
    } finally {
      finish();
    }
  }

}
