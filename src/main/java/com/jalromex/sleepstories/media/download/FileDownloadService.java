/*
 * Downloads a remote file into the app's storage directory and reports progress, cancellation,
 * errors and completion as local broadcasts. Bound clients reach the service through
 * DownloadBinder and call startDownload or cancelDownload on it. The service passes itself into
 * each DownloadTask it creates, and each DownloadCallback method turns into a DownloadMessage
 * broadcast. storageDataSource is only set in onCreate, so startDownload depends on onCreate
 * having run first.
 */
package com.jalromex.sleepstories.media.download;

import android.app.Service;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Binder;
import android.os.IBinder;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.jalromex.sleepstories.R;
import com.jalromex.sleepstories.data.download.FileStorageDataSource;
import com.jalromex.sleepstories.data.download.InternalStorageDataSource;
import com.jalromex.sleepstories.data.model.DownloadMessage;
import com.jalromex.sleepstories.data.model.DownloadTaskParams;
import com.jalromex.sleepstories.data.model.FileDownloadRequest;
import com.jalromex.sleepstories.shared.exception.NetworkException;
import com.jalromex.sleepstories.shared.exception.NotEnoughStorageException;

import java.io.File;
import java.net.UnknownHostException;

import javax.net.ssl.SSLException;
import timber.log.Timber;

/*
 * Service to download files and save to the app's internal storage
 * Uses a named binder to pass the FileDownloadService reference to bound clients("public class DownloadBinder extends Binder")
 * */
public class FileDownloadService extends Service implements DownloadCallback {

    private final IBinder binder = new DownloadBinder();

    /**
     * Bound clients cast the IBinder from onBind to this type and call getService to reach the
     * running service instance directly.
     */
    public class DownloadBinder extends Binder {
        public FileDownloadService getService() {
            return FileDownloadService.this;
        }
    }

    /**
     * Only the latest task is kept: it is replaced once finished, and requests made while it runs
     * are dropped.
     */
    private DownloadTask downloadTask;

    private FileStorageDataSource storageDataSource;

    // Broadcasts the message to registered receivers
    private void broadcastMessage(final DownloadMessage message) {
        Timber.tag("FileDownloadService").d("Broadcasting message with payload %s", message.toString());
        // Receivers must register for this exact action string and read the DownloadMessage from
        // the payload_message extra.
        final Intent intent = new Intent("twilight-file-service-events");
        intent.putExtra("payload_message", message);
        e.h.a.a.b(this).d(intent);
    }

    @Override
    public void onProgressUpdate(int progressPercentage) {
        Timber.tag("FileDownloadService").d("Downloading song progress %d", progressPercentage);
        broadcastMessage(DownloadMessage.createProgressUpdateMessage(progressPercentage));
    }

    @Override
    public void onCancelled(String cancelMessage) {
        Timber.tag("FileDownloadService").i("File download cancelled, reason: %s", cancelMessage);
        broadcastMessage(DownloadMessage.createCancelMessage(cancelMessage));
    }

    @Override
    public void onError(Exception exception) {
        // Only low storage gets its own user message; every other exception, network ones
        // included, shows the generic text.
        if (exception instanceof NotEnoughStorageException) {
            broadcastMessage(DownloadMessage.createErrorMessage(getString(R.string.error_message_low_storage)));
        } else {
            broadcastMessage(DownloadMessage.createErrorMessage(getString(R.string.error_message_generic)));
        }

        // Expected network and storage failures are not reported to Crashlytics
        if (!(exception instanceof NetworkException) && !(exception instanceof UnknownHostException)
                && !(exception instanceof SSLException)
                && !(exception instanceof NotEnoughStorageException)) {
            FirebaseCrashlytics.getInstance().recordException(exception);
        }
        Timber.tag("FileDownloadService").i("Error while downloading song %s", exception.getMessage());
    }

    @Override
    public void onComplete() {
        Timber.tag("FileDownloadService").d("Download complete");
        broadcastMessage(DownloadMessage.createCompleteMessage());
    }

    public void cancelDownload() {
        if (downloadTask != null) {
            Timber.tag("FileDownloadService").d("Canceling song download..");
            // The flag is set before cancel(true); onDestroy cancels without setting it, so only
            // this path marks a cancel as user-initiated.
            downloadTask.setCancelledByUser(true);
            downloadTask.cancel(true);
        }
    }

    public void startDownload(FileDownloadRequest fileDownloadRequest) {
        File storageDirectory = storageDataSource.getStorageDirectory();
        File tempFile = storageDataSource.getStorageDirectory();
        // For a file name of story1 this gives story1.m4a as the final file and story1.tmp as the
        // temporary output, both in the storage directory.
        File downloadedFile = new File(storageDirectory + "/" + fileDownloadRequest.getFileName() + ".m4a");
        File tempOutputFile = new File(tempFile + "/" + fileDownloadRequest.getFileName() + ".tmp");

        // An AsyncTask can be executed only once, so a finished task is swapped for a new one;
        // free space is read here and fixed for that task.
        if (downloadTask == null || downloadTask.getStatus() == AsyncTask.Status.FINISHED) {
            // Create a new DownloadTask if none exists or the previous one has finished
            downloadTask = new DownloadTask(this, storageDataSource.getAvailableStorageSpaceBytes());
        }

        // A PENDING task is started, but while a task is RUNNING this request is ignored with no
        // broadcast, so a second download waits until the first ends.
        if (downloadTask.getStatus() != AsyncTask.Status.RUNNING) {
            Timber.tag("FileDownloadService").d("Downloading song %s", fileDownloadRequest.getFileName());
            downloadTask.execute(new DownloadTaskParams(fileDownloadRequest.getRemoteUrl(), downloadedFile, tempOutputFile));
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Built here rather than at field initialisation because the service's context is not
        // usable before onCreate.
        storageDataSource = new InternalStorageDataSource(getApplicationContext());
    }

    @Override
    public void onDestroy() {
        if (downloadTask != null) {
            downloadTask.cancel(true);
        }

        Timber.tag("FileDownloadService").i("Service being destroyed, cancelling any running downloads");
        super.onDestroy();
    }

}
