/*
 * A file value that pairs a name with raw bytes. Equality and hashing look at the filename and the
 * byte contents rather than the array reference.
 */
package app.core;

import java.util.Arrays;

public final class FileEntry extends FilePayload {
    public final String filename;
    public final byte[] contents;

    public FileEntry(String filename, byte[] contents) {
        this.filename = filename;
        this.contents = contents;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z = true;
        if (obj == this) {
            return true;
        }
        if (obj instanceof FileEntry) {
            FilePayload other = (FilePayload) obj;
            if (this.filename.equals(((FileEntry) other).filename)) {
                byte[] contents = (other instanceof FileEntry ? (FileEntry) other : (FileEntry) other).contents;
                // Arrays.equals compares element by element, so two entries holding separate
                // arrays with identical bytes are equal.
                if (Arrays.equals(this.contents, contents)) {
                    return z;
                }
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The contents array is stored as passed, so changing it after construction changes both
        // equals and this hash.
        return (this.filename.hashCode() ^ 1000003) * 1000003 ^ Arrays.hashCode(this.contents);
    }

    @Override
    public final String toString() {
        return "File{filename=" + this.filename + ", contents=" + Arrays.toString(this.contents) + "}";
    }

}
