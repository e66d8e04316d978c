// Adapter: app.codec2.g_2 stands for com.google.android.gms.cast.framework.media.NotificationOptions
// (play-services-cast-framework), a static facade: d0, e0 = the default actions and compat action indices (those
// NotificationOptions.Builder starts from); a_2 = NotificationOptions.Builder, whose a(name) looks a default resource
// up by name as the builder does (the library's ResourceProvider.findResourceByName, 0 when absent); the constructor
// builds the NotificationOptions from the library constructor's arguments and keeps it in options.
package app.codec2;

import android.os.IBinder;
import com.google.android.gms.cast.framework.media.NotificationOptions;
import com.google.android.gms.cast.framework.media.internal.ResourceProvider;
import java.util.List;

public final class g_2 {
    private static final NotificationOptions DEFAULTS = new NotificationOptions.Builder().build();

    public static final List<String> d0 = DEFAULTS.getActions();

    public static final int[] e0 = DEFAULTS.getCompatActionIndices();

    /**
     * A g_2 is not itself a NotificationOptions, unlike the class it stands for, so callers must
     * read this field to hand the options on.
     */
    public final NotificationOptions options;

    public g_2(
            List<String> actions,
            int[] compatActionIndices,
            long skipStepMs,
            String targetActivityClassName,
            int smallIconDrawableResId,
            int stopLiveStreamDrawableResId,
            int pauseDrawableResId,
            int playDrawableResId,
            int skipNextDrawableResId,
            int skipPrevDrawableResId,
            int forwardDrawableResId,
            int forward10DrawableResId,
            int forward30DrawableResId,
            int rewindDrawableResId,
            int rewind10DrawableResId,
            int rewind30DrawableResId,
            int disconnectDrawableResId,
            int notificationImageSizeDimenResId,
            int castingToDeviceStringResId,
            int stopLiveStreamStringResId,
            int pauseStringResId,
            int playStringResId,
            int skipNextStringResId,
            int skipPrevStringResId,
            int forwardStringResId,
            int forward10StringResId,
            int forward30StringResId,
            int rewindStringResId,
            int rewind10StringResId,
            int rewind30StringResId,
            int disconnectStringResId,
            IBinder notificationActionsProvider,
            boolean flag1,
            boolean flag2) {
        options = new NotificationOptions(
                actions,
                compatActionIndices,
                skipStepMs,
                targetActivityClassName,
                smallIconDrawableResId,
                stopLiveStreamDrawableResId,
                pauseDrawableResId,
                playDrawableResId,
                skipNextDrawableResId,
                skipPrevDrawableResId,
                forwardDrawableResId,
                forward10DrawableResId,
                forward30DrawableResId,
                rewindDrawableResId,
                rewind10DrawableResId,
                rewind30DrawableResId,
                disconnectDrawableResId,
                notificationImageSizeDimenResId,
                castingToDeviceStringResId,
                stopLiveStreamStringResId,
                pauseStringResId,
                playStringResId,
                skipNextStringResId,
                skipPrevStringResId,
                forwardStringResId,
                forward10StringResId,
                forward30StringResId,
                rewindStringResId,
                rewind10StringResId,
                rewind30StringResId,
                disconnectStringResId,
                notificationActionsProvider,
                flag1,
                flag2);
    }

    public static final class a_2 {
        private a_2() {
        }

        public static int a(String name) {
            Integer id = ResourceProvider.findResourceByName(name);
            return id == null ? 0 : id;
        }
    }
}
