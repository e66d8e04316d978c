/*
 * FileException subtype that adds nothing beyond passing its files and message upward.
 */
package app.files;

import java.io.File;

public final class ResolvedFilePath extends FileException {
    public ResolvedFilePath(File file, File file2, String str) {
        super(file, file2, str);
    }
}
