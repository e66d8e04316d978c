package app.files

import java.io.File
import java.io.IOException

/**
 * The exception that is thrown when an I/O error occurs on a file.
 *
 * @constructor Creates an instance of the exception.
 *
 * @param file File that was attempted to access.
 * @param other Other file involved in the operation.
 * @param reason Human-readable message describing the reason for the exception.
 */
public open class FileException(
    file: File,
    other: File?,
    reason: String?
) : IOException(
    buildString {
        /**
         * Example message: "/a/b -> /a/c: Cannot list files in a directory"; with no other file
         * and no reason, it is just the path.
         */
        append(file.toString())
        if (other != null) {
            append(" -> $other")
        }
        if (reason != null) {
            append(": $reason")
        }
    }
)
