/*
 * Resolves an artifact directory as root/name and its manifest inside it; reading either throws if
 * name is null.
 */
package app.core

import org.jetbrains.kotlin.konan.file.File

public interface ArtifactLocation {
    public val root: File

    public val name: String?

    public val artifactDir: File
        get() = File(root, name!!)

    public val libraryPath: String

    public val manifestFile: File
        get() = File(artifactDir, "manifest")
}
