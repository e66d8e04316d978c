/*
 * Passes setUsername's value to Singular as the custom user id; other calls do nothing.
 */
package app.analytics4;

import com.singular.sdk.Singular;

public final class CustomUserIdTracker implements AnalyticsTracker {
    @Override
    public final void setUsername(String userId) {
        Singular.setCustomUserId(userId);
    }
}
