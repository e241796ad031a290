/*
 * Holds library, compiler, ABI and metadata versions; construction throws IllegalArgumentException
 * when irSignatureVersions is empty.
 */
package app.core

data class KotlinLibraryVersioning(
    val libraryVersion: String?,
    val compilerVersion: String?,
    val abiVersion: AbiVersionInfo?,
    val metadataVersion: String?,
    val irSignatureVersions: Set<*>,
) {
    init {
        require(irSignatureVersions.isNotEmpty()) { "Signature versions must not be empty!" }
    }
}
