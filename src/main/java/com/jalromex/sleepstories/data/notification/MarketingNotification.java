/*
 * Plain mutable holder pairing notification text and an action string with an extra Bundle
 * payload.
 */
package com.jalromex.sleepstories.data.notification;

import android.os.Bundle;

public class MarketingNotification {
    public String title;
    public String description;
    public String notificationAction;
    public Bundle payload;
}
