/*
 * Value pair of a root file and its list of path segments, with equality, hash and string form
 * over both. Both fields must be non-null, because equals and hashCode dereference them directly.
 */
package app.files;

import java.io.File;
import java.util.List;

public final class FilePathComponents {

    public final File root;
    public final Object segments;

    public FilePathComponents(File file, List<? extends File> segments) {
        this.root = file;
        this.segments = segments;
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof FilePathComponents) {
                FilePathComponents that = (FilePathComponents)other;
                if (this.root.equals(that.root) && this.segments.equals(that.segments)) {
                    return true;
                }
            }

            return false;
        }
        return true;
    }

    public int hashCode() {
        // The root's hash is multiplied by 31 and the segments' hash is added; for example, a root
        // hash of 2 and a segments hash of 5 give 67.
        return this.segments.hashCode() + this.root.hashCode() * 31;
    }

    public String toString() {
        return (new StringBuilder("FilePathComponents(root=")).append(this.root).append(", segments=").append(this.segments).append(")").toString();
    }
}
