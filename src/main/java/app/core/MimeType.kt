/*
 * Parses a type/subtype string, dropping trailing empty segments, and compares two MIME types by a
 * match score: 2 for an equal type plus 1 for an equal subtype.
 */
package app.core

class MimeType(mimeType: String): Comparable<MimeType> {
    val type: String
    val subtype: String

    init {
        val split = mimeType.split("/")
        val lastNonEmpty: Int = split.indexOfLast { it.isNotEmpty() }
        val typeSubtype = if (lastNonEmpty >= 0) split.subList(0, lastNonEmpty+1) else emptyList()
        type = typeSubtype[0]
        subtype = typeSubtype[1]
    }

    override fun compareTo(other: MimeType): Int {
        return +(if (type == other.type) 2 else 0) +
                (if (subtype == other.subtype) 1 else 0)
    }
}
