package app.core

import java.io.File

/**
 * The account part's files: its directory under the app's files (platform/myk), and named
 * directories inside it.
 */
class FileStorage {
    /** The storage's directory; set once, when the storage is built. */
    var directory: File? = null

    val root: File?
        get() = directory

    /** The directory [name] inside the storage's directory, created when missing. */
    fun directory(name: String): File = File(root, name).also { createDirectory(it) }

    companion object {
        /** Creates [directory] and its parents when missing; throws when that fails. */
        fun createDirectory(directory: File) {
            if (!directory.isDirectory && !directory.mkdirs()) {
                throw Exception("Cannot create directory $directory")
            }
        }
    }
}
