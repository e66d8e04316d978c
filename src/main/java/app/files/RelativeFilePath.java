/*
 * FileException subtype that only forwards its two files and message to the superclass.
 */
package app.files;

import java.io.File;

public final class RelativeFilePath extends FileException {
    public RelativeFilePath(File file, File file2, String str) {
        super(file, file2, str);
    }
}
