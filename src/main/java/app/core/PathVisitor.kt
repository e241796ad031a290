/*
 * File tree visitor that passes each directory, before its contents, and each file to one
 * callback, returning CONTINUE after each; failures fall to the defaults of SimpleFileVisitor.
 */
package app.core

import java.nio.file.FileVisitResult
import java.nio.file.Path
import java.nio.file.SimpleFileVisitor
import java.nio.file.attribute.BasicFileAttributes

class PathVisitor(
    private val callback: (path: Path) -> Unit
) : SimpleFileVisitor<Path>() {
    override fun preVisitDirectory(
        dir: Path?,
        attrs: BasicFileAttributes?
    ): FileVisitResult {
        dir!!.run(callback)
        return FileVisitResult.CONTINUE
    }

    override fun visitFile(
        file: Path?,
        attrs: BasicFileAttributes?
    ): FileVisitResult {
        file!!.run(callback)
        return FileVisitResult.CONTINUE
    }
}
