/*
 * FileException subtype that hands its two files and its message straight to the superclass.
 */
package app.files;

import java.io.File;

public final class AbsoluteFilePath extends FileException {
    public AbsoluteFilePath(File file, File file2, String str) {
        super(file, file2, str);
    }
}
