package app.core

import java.nio.file.Path
import kotlin.io.path.absolutePathString

/**
 * Search path arguments for include and library directories.
 * Implementation of compiler search path flags.
 *
 * @property includeDirectories Directories to search for header files
 * @property libraryDirectories Directories to search for library files
 */
class SearchPathArgs(
    private val includeDirectories: List<Path>,
    private val libraryDirectories: List<Path>,
) : CompilerArgs() {
    override fun buildCompilerArgs(): List<String> {
        val includes = mutableListOf<String>()
        for (dir in includeDirectories) {
            includes += listOf("-isystem", dir.absolutePathString())
        }

        val libraries = mutableListOf<String>()
        for (dir in libraryDirectories) {
            libraries += listOf("-L", dir.absolutePathString())
        }

        // Include flags always come before library flags, each group in input order: includes [a]
        // and libraries [b] give "-isystem /abs/a -L /abs/b".
        return includes + libraries
    }
}
