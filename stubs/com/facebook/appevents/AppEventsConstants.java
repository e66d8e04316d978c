// Stands for the Facebook SDK's AppEventsConstants (not served): the event names the older code logs.
package com.facebook.appevents;

public final class AppEventsConstants {
    public static final String EVENT_NAME_VIEWED_CONTENT = "fb_mobile_content_view";

    private AppEventsConstants() {
    }
}
