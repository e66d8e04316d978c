package com.jalromex.sleepstories.data.download;

import java.io.File;

/**
 * File names are built by plain concatenation of identifier and extension, so the extension must
 * carry its own leading dot, as in "abc" + ".mp3" giving "abc.mp3".
 */
public interface FileStorageDataSource {

    /**
     * Returns the directory where files are stored in local storage.
     */
    File getStorageDirectory();

    /**
     * Returns a temporary directory for local storage.
     */
    File getTemporaryDirectory();

    /**
     * Returns true if a local file with the given name exists (when downloaded, the file will have the name
     * {@code identifier} + {@code fileExtension}).
     */
    boolean isFileDownloaded(String identifier, String fileExtension);

    /**
     * Returns a File with the given name.
     */
    File getFile(String identifier, String fileExtension);

    /**
     * Deletes a file from storage, and returns true if successful
     */
    boolean deleteFile(File file);

    /**
     * Returns the available space in bytes in the current DataSource.
     */
    long getAvailableStorageSpaceBytes();

    /**
     * Returns true if the necessary space for downloading a file (with the given size, in bytes) is available.
     */
    boolean isEnoughSpaceAvailable(long bytes);

    /**
     * Clears the local storage.
     */
    boolean clearStorage();

}
