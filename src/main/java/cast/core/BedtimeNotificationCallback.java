/*
 * Serves two unrelated callbacks through one stored target. When notifications are to be enabled,
 * it opens the system app-details settings screen for this app. As a ClientCall, it registers the
 * controller's device listener with the service, makes a second service call and completes the
 * task with null.
 */
package cast.core;

import android.content.Intent;
import android.net.Uri;
import android.os.Parcel;

import com.google.android.gms.internal.cast.n0_2;
import com.jalromex.sleepstories.data.OnEnableNotificationsListener;
import com.jalromex.sleepstories.ui.settings.subsettings.BedtimeReminderFragment;

import internal.CastClient;
import internal.CastService;
import remote.ClientCall;
import tasks.CompletionSource;

public final class BedtimeNotificationCallback implements ClientCall, OnEnableNotificationsListener {

    /**
     * Cast to BedtimeReminderFragment in onEnableNotifications and to CastDeviceController in
     * accept, so calling the entry point that does not match the stored object throws
     * ClassCastException.
     */
    public final Object fragment;

    public BedtimeNotificationCallback(Object target) {
        this.fragment = target;
    }

    @Override
    public void onEnableNotifications() {
        Intent intent = new Intent();
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.addCategory("android.intent.category.DEFAULT");
        BedtimeReminderFragment bedtimeReminderFragment = (BedtimeReminderFragment)this.fragment;
        intent.setData(Uri.parse("package:" + bedtimeReminderFragment.requireContext().getPackageName()));
        bedtimeReminderFragment.startActivity(intent, null);
    }

    @Override // remote.ClientCall
    public void accept(Object clientArg, Object sourceArg) {
        CastClient client = (CastClient) clientArg;
        CompletionSource source = (CompletionSource) sourceArg;
        CastService service = (CastService) client.getService();
        Parcel parcel = service.A();
        n0_2.d(parcel, ((CastDeviceController) this.fragment).deviceListener);
        service.d3(parcel, 18);
        CastService connectService = (CastService) client.getService();
        // Sent after the listener call with an empty argument parcel; the task completes with null
        // only if both calls return without throwing.
        connectService.d3(connectService.A(), 17);
        source.setResult(null);
    }
}
