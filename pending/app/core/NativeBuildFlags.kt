/*
 * Turns include and library directory lists into compiler arguments, where each directory becomes
 * a flag followed by its absolute path.
 */
package app.core

import java.nio.file.Path
import kotlin.io.path.absolutePathString

class NativeBuildFlags(
    val includeDirectories: List<Path>,
    val libraryDirectories: List<Path>,
) : ToolchainFlags() {
    override fun toCompilerArgs(): List<String> {
        val includePaths = buildList {
            includeDirectories.forEach { includePath ->
                addAll(listOf("-isystem", includePath.absolutePathString()))
            }
        }

        val libraryPaths = buildList {
            libraryDirectories.forEach { libPath ->
                addAll(listOf("-L", libPath.absolutePathString()))
            }
        }

        // Include flags come before library flags, so include [a] and library [b] give -isystem
        // /abs/a -L /abs/b, and empty lists give an empty result.
        return includePaths + libraryPaths
    }
}
