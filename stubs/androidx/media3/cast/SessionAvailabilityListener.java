// Stand-in for androidx.media3.cast.SessionAvailabilityListener (media3-cast, which the registry
// does not serve).
package androidx.media3.cast;

public interface SessionAvailabilityListener {
    void onCastSessionAvailable();

    void onCastSessionUnavailable();
}
