/*
 * Bundles the HTTP client and Android context for downloads, and derives a temp directory under
 * the app's files directory.
 */
package app.assets;

import android.content.Context;

import java.io.File;

import okhttp3.OkHttpClient;

public final class DownloadConfig {
    public final OkHttpClient client;
    public final File tempDir;
    public final Context context;

    public DownloadConfig(Context context, OkHttpClient okHttpClient) {
        this.context = context;
        this.client = okHttpClient;
        // File only builds the path and does not create the directory.
        this.tempDir = new File(context.getFilesDir(), "temp");
    }
}
