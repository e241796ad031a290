/*
 * Rewrites byte-level file paths that may use "/" or "\", including Windows drive letters and UNC
 * prefixes. resolve joins a child onto a parent and passes the bytes to Buffer.normalize.
 * normalize consumes its receiver, keeps or rebuilds the root, drops "." and empty segments,
 * optionally collapses "..", and rejoins the segments with one separator.
 */
package app.core

import okio.ByteString
import okio.ByteString.Companion.encodeUtf8

val rootLength = "/".encodeUtf8()
val backslash = "\\".encodeUtf8()
val findSeparator = "/\\".encodeUtf8()
val dot = ".".encodeUtf8()
val dotDot = "..".encodeUtf8()

/**
 * Returns the root prefix length, or -1 for an empty or relative path. For example, "/a" gives 1,
 * "\\srv\share" gives 5 (the backslash after the server name), "\\" alone gives 1, and "C:\x"
 * gives 3. "C:x" gives -1 because the backslash is required.
 */
fun FilePath.volumeLength(): Int {
    return when {
        bytes.size == 0 -> -1
        bytes[0] == '/'.code.toByte() -> 1
        bytes[0] == '\\'.code.toByte() -> {
            if (bytes.size > 2 && bytes[1] == '\\'.code.toByte()) {
                val result = bytes.indexOf(backslash, 2)
                if (result == -1) {
                    bytes.size
                } else {
                    result
                }
            } else {
                1
            }
        }
        bytes.size > 2 && bytes[1] == ':'.code.toByte() && bytes[2] == '\\'.code.toByte() -> {
            val c = bytes[0].toChar()
            if (c in 'a'..'z' || c in 'A'..'Z') {
                3
            } else {
                -1
            }
        }
        else -> -1
    }
}

fun FilePath.resolve(
    child: FilePath,
    normalize: Boolean,
): FilePath {
    // A child with a root or a volume letter replaces this path entirely.
    if (child.volumeLength() != -1 || child.volumeLetter != null) {
        return child
    }

    // The parent's separator wins; the child's separator is used only when the parent has none,
    // and then the platform default. So "a\b" resolved with "c/d" gives "a\b\c\d".
    val fileSeparatorFromFile = this.findSeparatorOf()
    val fileSeparator =
        fileSeparatorFromFile ?: child.findSeparatorOf() ?: FilePath.DIRECTORY_SEPARATOR.toSeparator()

    val buffer = Buffer()
    buffer.write(bytes)
    // An empty parent gets no separator, so resolving "c" onto it yields "c", not "/c".
    if (buffer.size > 0L) {
        buffer.write(fileSeparator)
    }
    buffer.write(child.bytes)
    return buffer.normalize(normalize)
}

/**
 * Returns `/` if this path contains one, otherwise `\` if it contains one, otherwise null.
 */
fun FilePath.findSeparatorOf(): ByteString? {
    return when {
        bytes.indexOf(rootLength) != -1 ->
            rootLength
        bytes.indexOf(backslash) != -1 -> backslash
        else -> null
    }
}

fun Buffer.normalize(removeToParentDir: Boolean): FilePath {
    val result = Buffer()

    var segmentNanos = 0L
    var leadingSeparator: ByteString? = null
    // Consumes and counts the leading separators, and the first one read fixes leadingSeparator.
    // So "/\a" becomes "/a".
    while (rangeEquals(0L, rootLength) || rangeEquals(0L, backslash)) {
        val b = readByte()
        if (leadingSeparator == null) {
            leadingSeparator = b.separatorOf()
        }
        segmentNanos++
    }

    // Two leading backslashes (a UNC path) are kept as two separators; any other run of
    // leading separators becomes one.
    val windowsUncPath = segmentNanos >= 2L && leadingSeparator == backslash
    if (windowsUncPath) {
        result.write(leadingSeparator!!)
        result.write(leadingSeparator)
    } else if (segmentNanos > 0L) {
        result.write(leadingSeparator!!)
    } else {
        // With no leading separator, the first separator anywhere in the path picks the output
        // separator, falling back to the platform default. Mixed input such as "a\b/c" comes out
        // as "a\b\c".
        val fromIndex = indexOfElement(findSeparator)
        if (leadingSeparator == null) {
            if (fromIndex == -1L) {
                leadingSeparator = FilePath.DIRECTORY_SEPARATOR.toSeparator()
            } else {
                leadingSeparator = this[fromIndex].separatorOf()
            }
        }

        if (leadingSeparator == backslash) {
            // If the path uses a volume letter, preserve it.
            if (size >= 2L && this[1L] == ':'.code.toByte()) {
                val c = this[0L].toChar()
                if (c in 'A'..'Z' || c in 'a'..'z') {
                    // Copy the separator after the volume letter too if it is there.
                    if (fromIndex == 2L) {
                        // write(source, n) moves the drive prefix out of this buffer, so the
                        // segment loop never sees it. With parent removal on, "C:\x\..\y" becomes
                        // "C:\y".
                        result.write(this, 3L)
                    } else {
                        result.write(this, 2L)
                    }
                }
            }
        }
    }

    val hasLeadingSegment = result.size > 0L

    val segments = mutableListOf<ByteString>()
    // Splits the rest on either separator, so empty segments from input such as "a//b" are dropped
    // below.
    while (!exhausted()) {
        val nextNewline = indexOfElement(findSeparator)
        val segment =
            if (nextNewline == -1L) {
                readByteString(size)
            } else {
                val segmentOfByteString = readByteString(nextNewline)
                readByte() // Consume the separator.
                segmentOfByteString
            }

        when (segment) {
            dotDot -> {
                when {
                    // Going up from the root stays at the root.
                    hasLeadingSegment && segments.isEmpty() -> Unit
                    // A ".." removes the previous segment only when removal is on and the path is
                    // either rooted or has a previous segment that is a name; otherwise the ".."
                    // is kept. With removal on, "a/./b/../c" gives "a/c", "../../x" stays
                    // unchanged, and "/.." gives "/".
                    removeToParentDir && (hasLeadingSegment || (
                        segments.isNotEmpty() &&
                            segments.last() != dotDot
                        )
                    ) -> {
                        // The first segment of a UNC path is never removed.
                        if (!(windowsUncPath && segments.size == 1)) {
                            segments.removeLastOrNull()
                        }
                    }
                    else -> segments += segment
                }
            }
            dot -> Unit
            ByteString.EMPTY -> Unit
            else -> segments += segment
        }
    }

    segments.forEachIndexed { index, it ->
        if (index > 0) {
            result.write(leadingSeparator!!)
        }
        result.write(it)
    }

    // A path that reduces to nothing, such as "a/..", becomes ".".
    if (result.size == 0L) {
        result.write(dot)
    }

    return FilePath(result.readByteString(result.size))
}

/**
 * Returns the separator for the byte `/` or `\`.
 */
fun Byte.separatorOf(): ByteString {
    return when (this) {
        rootLength[0] -> rootLength
        backslash[0] -> backslash
        else -> throw IllegalArgumentException("not a directory separator: $this")
    }
}

fun String.toSeparator(): ByteString {
    return when (this) {
        "/" -> rootLength
        "\\" -> backslash
        else -> throw IllegalArgumentException("not a directory separator: $this")
    }
}
