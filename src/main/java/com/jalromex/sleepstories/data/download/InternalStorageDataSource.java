/*
 * Stores downloaded audio in an audio subdirectory of the app's private files directory, with a
 * matching temporary one under the cache directory. Lookups match the exact name, identifier plus
 * extension, against files listed in the permanent directory only. Space checks also use the
 * permanent directory, and clearing storage empties both directories.
 */
package com.jalromex.sleepstories.data.download;

import android.content.Context;

import java.io.File;

import timber.log.Timber;

public class InternalStorageDataSource implements FileStorageDataSource {

    private static final String TAG = "InternalStorageDS";
    public static final String AUDIO_SUBDIRECTORY = "/audio/";

    private File localStorageDirectory;
    private File temporaryStorageDirectory;

    public InternalStorageDataSource(Context context) {
        // Both directories are created up front so later listing and space queries run against
        // existing paths.
        localStorageDirectory = new File(context.getFilesDir() + AUDIO_SUBDIRECTORY);
        localStorageDirectory.mkdirs();
        temporaryStorageDirectory = new File(context.getCacheDir() + AUDIO_SUBDIRECTORY);
        temporaryStorageDirectory.mkdirs();
    }

    @Override
    public File getStorageDirectory() {
        return localStorageDirectory;
    }

    @Override
    public File getTemporaryDirectory() {
        return temporaryStorageDirectory;
    }

    @Override
    public boolean isFileDownloaded(String identifier, String fileExtension) {
        return findFile(identifier + fileExtension) != null;
    }

    @Override
    public File getFile(String identifier, String fileExtension) {
        return findFile(identifier + fileExtension);
    }

    @Override
    public boolean deleteFile(File file) {
        boolean ret = false;
        if (file != null) {
            ret = file.delete();
        }
        return ret;
    }

    @Override
    public long getAvailableStorageSpaceBytes() {
        return localStorageDirectory.getUsableSpace();
    }

    @Override
    public boolean isEnoughSpaceAvailable(long fileSize) {
        // The comparison is strictly greater, so a file exactly as large as the usable space is
        // reported as not fitting.
        return localStorageDirectory.getUsableSpace() > fileSize;
    }

    @Override
    public boolean clearStorage() {
        deleteAllFiles(localStorageDirectory);
        deleteAllFiles(temporaryStorageDirectory);
        // Returns true whatever the individual deletions did.
        return true;
    }

    private boolean deleteAllFiles(File directory) {
        // Only direct children are deleted. listFiles returns null if the directory is missing or
        // cannot be listed, and then nothing is deleted.
        File[] files = directory.listFiles();
        if (files != null) {
            for (int i = 0; i < files.length; i++) {
                Timber.tag(TAG).d("deleting file %s in directory %s", files[i], directory.getAbsolutePath());
                files[i].delete();
            }
        }
        return true;
    }

    private File findFile(String identifier) {
        File file;
        // Linear scan of the permanent directory only, so files in the temporary directory are
        // never found. Returns null when no name matches or the directory cannot be listed.
        File[] files = localStorageDirectory.listFiles();

        if (files != null) {
            for (int j = 0; j < files.length; j++) {
                file = files[j];
                if (file.getName().equals(identifier)) {
                    return file;
                }
            }
        }

        return null;
    }
}
