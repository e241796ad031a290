package app.core

import java.io.Closeable
import java.io.FileNotFoundException
import java.io.IOException

/**
 * Helper functions for common file patterns on a file system.
 */
object FileDeleteUtils {

  /**
   * If [path] doesn't indicate an existing file, creates one at that location.
   *
   * @see FileSystemAccess.sink
   */
  fun deleteIfPresent(fileSystem: FileSystemAccess, path: FilePath) {
    if (!fileSystem.exists(path)) {
      // Opening and immediately closing the sink leaves a file at path. Runtime errors on close
      // still propagate.
      val closeable: Closeable = fileSystem.sink(path, false)
      try {
        closeable.close()
      } catch (e: RuntimeException) {
        throw e
      } catch (e: Exception) {
        // Checked failures on close are ignored.
      }
    }
  }

  /**
   * Removes all contents of [path], including any subdirectories and files; [path] itself stays.
   *
   * If [path] doesn't exist this does nothing.
   *
   * @see FileSystemAccess.list
   * @see FileSystemAccess.metadata
   * @see FileSystemAccess.delete
   */
  @Throws(IOException::class)
  fun deleteRecursively(fileSystem: FileSystemAccess, path: FilePath) {
    val list = try {
      fileSystem.list(path)
    } catch (e: FileNotFoundException) {
      return
    }

    // Failures don't stop the loop. Every child is tried, then the first IOException is rethrown
    // and later ones are dropped.
    var firstException: IOException? = null
    for (child in list) {
      try {
        // A directory's contents are removed before the directory itself is deleted.
        if (fileSystem.metadata(child).isDirectory) {
          deleteRecursively(fileSystem, child)
        }
        fileSystem.delete(child)
      } catch (e: IOException) {
        if (firstException == null) {
          firstException = e
        }
      }
    }

    if (firstException != null) throw firstException
  }
}
