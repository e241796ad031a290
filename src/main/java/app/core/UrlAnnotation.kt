/*
 * Two URL annotations are equal, and hash alike, exactly when their url strings match.
 */
package app.core

/**
 * String annotation for urls.
 *
 * @property url link
 */
public class UrlAnnotation(public val url: String) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UrlAnnotation) return false
        return url == other.url
    }

    override fun hashCode(): Int = url.hashCode()

    override fun toString(): String = "UrlAnnotation(url=$url)"
}
