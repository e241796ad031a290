/*
 * Holds the metadata of one archive entry. Numeric fields default to -1 and the extended
 * attributes default to null. The children list collects the FileSystemNode items placed under
 * this entry.
 */
package app.core

public class ArchiveEntry(
    public val canonicalPath: FilePath,
    public val isDirectory: Boolean,
    public val comment: String = "",
    public val uncompressedSize: Long = -1,
    public val compressedSize: Long = -1,
    public val crc: Long = -1,
    public val method: Int = -1,
    public val time: Long = -1,
    public val version: Int = -1,
    public val flags: Int = -1,
    public val accessTime: Long? = null,
    public val creationTime: Long? = null,
    public val lastModifiedTime: Long? = null,
    public val diskNumber: Int? = null,
    public val internalAttributes: Int? = null,
    public val externalAttributes: Int? = null,
) {
    /**
     * Mutable and internal, so only code in this module can add children.
     */
    internal val children = ArrayList<FileSystemNode>()
}
