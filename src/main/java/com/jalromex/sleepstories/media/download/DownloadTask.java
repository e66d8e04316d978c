/*
 * Downloads one URL on a background thread and reports to a DownloadCallback on the main thread
 * through AsyncTask's progress, result and cancel hooks. doInBackground returns an Exception
 * instead of throwing: null means success, and onPostExecute turns that into onComplete or
 * onError. Bytes go to the temp file first and are renamed to the local file only after the whole
 * copy, so a half-written file never sits at the local path.
 */
package com.jalromex.sleepstories.media.download;

import android.os.AsyncTask;

import com.jalromex.sleepstories.data.model.DownloadTaskParams;
import com.jalromex.sleepstories.shared.exception.NetworkException;
import com.jalromex.sleepstories.shared.exception.NotEnoughStorageException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads one file for FileDownloadService (written: named by it, found nowhere): into the temp
 * file, then renamed to the local file; refused when it is larger than the free space given.
 */
public class DownloadTask extends AsyncTask<DownloadTaskParams, Integer, Exception> {
    private final DownloadCallback callback;
    private final long availableBytes;
    /**
     * Only chooses the message onCancelled sends; set it before cancel() so the cancellation is
     * reported as the user's.
     */
    private boolean cancelledByUser;

    public DownloadTask(DownloadCallback callback, long availableBytes) {
        this.callback = callback;
        this.availableBytes = availableBytes;
    }

    public void setCancelledByUser(boolean cancelledByUser) {
        this.cancelledByUser = cancelledByUser;
    }

    @Override
    protected Exception doInBackground(DownloadTaskParams... params) {
        DownloadTaskParams request = params[0];
        File temp = request.getTempFile();
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(request.getRemoteUrl()).openConnection();
            try {
                // Any status outside 200 to 299 fails; for example 404 / 100 is 4, so a
                // NetworkException is returned before the body is read.
                if (connection.getResponseCode() / 100 != 2) {
                    return new NetworkException("Download failed with HTTP " + connection.getResponseCode());
                }
                long length = connection.getContentLengthLong();
                // The length is -1 when the server sends none, which always passes; for example a
                // 50 MB file with 20 MB free is refused before any byte is written.
                if (length > availableBytes) {
                    return new NotEnoughStorageException("Needs " + length + " bytes, " + availableBytes + " free");
                }
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(temp)) {
                    byte[] buffer = new byte[8192];
                    long done = 0;
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        // Checked once per buffer; a cancelled task returns here and AsyncTask
                        // then calls onCancelled instead of onPostExecute.
                        if (isCancelled()) {
                            return null;
                        }
                        out.write(buffer, 0, read);
                        done += read;
                        if (length > 0) {
                            // Percent of bytes so far, e.g. 4096 of 8192 gives 50; skipped for an
                            // unknown or zero length, where the division would fail or mean
                            // nothing.
                            publishProgress((int) (done * 100 / length));
                        }
                    }
                }
            } finally {
                // Runs on every way out of the try, including the early error returns.
                connection.disconnect();
            }
            // renameTo reports failure by returning false, not by throwing, so the failure is
            // turned into a returned exception here.
            if (!temp.renameTo(request.getLocalFile())) {
                return new NetworkException("Could not move " + temp + " to " + request.getLocalFile());
            }
            return null;
        } catch (Exception e) {
            // A failure while connecting, copying or renaming deletes the temp file and is
            // returned, so onPostExecute reports it through onError.
            temp.delete();
            return e;
        }
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        callback.onProgressUpdate(values[0]);
    }

    @Override
    protected void onPostExecute(Exception error) {
        if (error != null) {
            callback.onError(error);
        } else {
            callback.onComplete();
        }
    }

    @Override
    protected void onCancelled(Exception error) {
        // AsyncTask calls this instead of onPostExecute after cancel(), so a cancelled task never
        // reports completion or an error.
        callback.onCancelled(cancelledByUser ? "Cancelled by user" : "Cancelled");
    }
}
