/*
 * ViewModel that holds a developer-tools repository, download storage, a logger, app info and an
 * asset download manager, plus five LiveEvent fields created with the object. The constructor
 * stores five of its seven arguments; the ServiceLocator and AccountManager are accepted but kept
 * nowhere. ClearStorageDialogListener reads downloadStorage and prefs and passes Unit to
 * storageClearedEvent.i.
 */
package app.settings;

import androidx.lifecycle.ViewModel;

import com.jalromex.sleepstories.data.account.AccountManager;
import com.jalromex.sleepstories.data.devtools.DevToolsRepository;
import com.jalromex.sleepstories.data.download.DownloadStorageDataSource;
import com.jalromex.sleepstories.data.general.AppInfoRepository;

import app.analytics.ServiceLocator;
import app.assets.AssetDownloadManager;

import ui.components.LiveEvent;

import kotlin.Unit;

import app.player.AppLogger;

public final class DevToolsViewModel extends ViewModel {
    public final DevToolsRepository devTools;
    public final DownloadStorageDataSource downloadStorage;
    public final AppLogger logger;
    public final AppInfoRepository appInfo;
    public final LiveEvent<Unit> clearStorageEvent = new LiveEvent<>();
    public final LiveEvent<Unit> storageClearedEvent = new LiveEvent<>();
    public final LiveEvent<Boolean> subscriptionEvent = new LiveEvent<>();
    public final LiveEvent<String> profileEvent = new LiveEvent<>();
    public final LiveEvent<Unit> refreshEvent = new LiveEvent<>();
    /**
     * Named prefs but typed AssetDownloadManager; ClearStorageDialogListener passes its scope to
     * i_2.f after the storage clear.
     */
    public final AssetDownloadManager prefs;

    public DevToolsViewModel(DevToolsRepository devToolsRepository, AppInfoRepository appInfoRepository, ServiceLocator serviceLocator, DownloadStorageDataSource downloadStorageDataSource, AssetDownloadManager assetDownloadManager, AppLogger appLogger, AccountManager accountManager) {
        this.devTools = devToolsRepository;
        this.appInfo = appInfoRepository;
        this.downloadStorage = downloadStorageDataSource;
        this.prefs = assetDownloadManager;
        this.logger = appLogger;
    }
}
