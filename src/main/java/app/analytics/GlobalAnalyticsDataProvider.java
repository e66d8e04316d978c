/*
 * Builds the snapshot of build, store, device, network, consent and user data that goes with
 * front-end analytics events. createAnalyticsData reads the current account, screen metrics,
 * Adjust id, network type and consent flags on every call. Nothing is cached between calls, so
 * each snapshot reflects the state at that moment.
 */
package app.analytics;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import com.adjust.sdk.Adjust;
import com.jalromex.kit.data.analytics.FrontEndGlobalAnalyticsData;
import com.jalromex.sleepstories.data.account.AccountDataSource;
import com.jalromex.sleepstories.data.gdpr.PolicyRegulationManager;
import com.jalromex.sleepstories.data.general.AppInfoRepository;
import com.jalromex.sleepstories.data.model.User;

import app.config.BuildFlavor;
import app.config.StoreType;
import app.analytics5.DistributionChannel;
import text.StringUtils2;

import kotlin.NoWhenBranchMatchedException;

public final class GlobalAnalyticsDataProvider {
    public final AppInfoRepository appInfo;
    public final PolicyRegulationManager regulation;
    public final ConnectivityManager connectivity;
    public final AccountDataSource account;
    public final BuildFlavor buildFlavor;
    public final StoreType store;

    public GlobalAnalyticsDataProvider(AppInfoRepository appInfoRepository, PolicyRegulationManager policyRegulationManager, ConnectivityManager connectivityManager, AccountDataSource accountDataSource, BuildFlavor buildFlavor, StoreType storeType) {
        this.appInfo = appInfoRepository;
        this.regulation = policyRegulationManager;
        this.connectivity = connectivityManager;
        this.account = accountDataSource;
        this.buildFlavor = buildFlavor;
        this.store = storeType;
    }

    public final FrontEndGlobalAnalyticsData createAnalyticsData() {
        String username;
        // getAccount() must return non-null; only the user inside it may be absent, which gives a
        // null username.
        User user = this.account.getAccount().getUser();
        String str = null;
        if (user != null) {
            username = user.username;
        } else {
            username = null;
        }
        DistributionChannel distributionChannel;
        // Each listed store type maps to one distribution channel; an unlisted value reaches
        // default and throws, so a new StoreType needs a case here.
        switch (this.store) {
            case GOOGLE:
                distributionChannel = DistributionChannel.ANDROID;
                break;
            case AMAZON:
                distributionChannel = DistributionChannel.AMAZON;
                break;
            case AMAZON_KIDS:
                distributionChannel = DistributionChannel.AMAZON_KIDS;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        int screenDpi = this.appInfo.getScreenDpi();
        int width = this.appInfo.getScreenSize().getWidth();
        int height = this.appInfo.getScreenSize().getHeight();
        String adid = Adjust.getAdid();
        // With no active network, or no capabilities for it, the Wi-Fi flag is false rather than
        // unknown.
        Network activeNetwork = this.connectivity.getActiveNetwork();
        NetworkCapabilities networkCapabilities;
        // true only when the active network uses Wi-Fi transport
        boolean z = (activeNetwork == null || (networkCapabilities = this.connectivity.getNetworkCapabilities(activeNetwork)) == null) ? false : networkCapabilities.hasTransport(1);
        // Consent flags are read fresh on each call, so a consent change shows up in the next
        // snapshot.
        boolean isFullAnalyticsCollectionEnabled = this.regulation.isFullAnalyticsCollectionEnabled();
        boolean optOufOfSale = this.appInfo.getOptOufOfSale();
        String deviceId = this.appInfo.getDeviceId();
        // Only a present username is rewritten; with no user, the field passed on stays null.
        if (username != null) {
            str = StringUtils2.replace(username, "@", "-at-");
        }
        // The two leading fields are left null, the Wi-Fi flag is boxed, and the device class is
        // "tablet" or "mobile" depending on isTabletDevice.
        return new FrontEndGlobalAnalyticsData(null, null, this.buildFlavor, distributionChannel, "10.14.0", screenDpi, width, height, this.appInfo.isTabletDevice() ? "tablet" : "mobile", isFullAnalyticsCollectionEnabled, optOufOfSale, str, deviceId, Boolean.valueOf(z), adid);
    }
}
