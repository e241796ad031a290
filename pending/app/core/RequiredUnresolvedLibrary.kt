/*
 * A library requirement identified only by path; libraryVersion is always null, so equality,
 * hashing and toString vary only with path.
 */
package app.core

internal class RequiredUnresolvedLibrary(
    val path: String
): LibraryRequirement() {
    override val libraryVersion: String? = null

    override fun toString(): String {
        return "RequiredUnresolvedLibrary(path=$path, libraryVersion=$libraryVersion)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RequiredUnresolvedLibrary) return false

        if (path != other.path) return false
        if (libraryVersion != other.libraryVersion) return false

        return true
    }

    override fun hashCode(): Int {
        var result = path.hashCode()
        // A null version adds 0, so the hash works out to 31 * path.hashCode().
        result = 31 * result + (libraryVersion?.hashCode() ?: 0)
        return result
    }
}
