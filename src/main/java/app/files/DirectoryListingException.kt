package app.files

import java.io.File

/**
 * Exception class thrown when calling [File.listFiles] on a directory return `null` as a result.
 */
public class DirectoryListingException(
    file: File
) : FileException(
    file = file,
    other = null,
    reason = "Cannot list files in a directory"
)
