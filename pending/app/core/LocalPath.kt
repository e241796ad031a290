/*
 * Wraps a local File as a FileLocation, printed as Local(path=...).
 */
package app.core

import java.io.File

data class LocalPath(val path: File) : FileLocation() {

    override fun toString(): String = "Local(path=$path)"
}
