package app.core

/**
 * Pairs the original text with a replaceable substituted text. It also carries a mutable layout
 * cache and a flag saying which version is shown. Equality and hashCode cover all four fields, so
 * changing the substitution, the flag or the cache changes both. The string form lists only the
 * cache and the flag.
 */
class TextSubstitution(val originalText: String, var substitutedText: String) {
    var layoutCache: ParagraphLayoutCache? = null
    var isShowingSubstitution: Boolean = false

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is TextSubstitution) {
            return false
        }
        val textSubstitution = other as TextSubstitution
        if (originalText != textSubstitution.originalText
            || substitutedText != textSubstitution.substitutedText
        ) {
            return false
        }
        if (isShowingSubstitution != textSubstitution.isShowingSubstitution) {
            return false
        }
        return if (layoutCache != textSubstitution.layoutCache) {
            false
        } else true
    }

    /**
     * A null cache contributes 0 here, which matches equals treating two null caches as equal.
     */
    override fun hashCode(): Int {
        var result = originalText.hashCode()
        result = result * 31 + substitutedText.hashCode()
        result = result * 31 + java.lang.Boolean.hashCode(isShowingSubstitution)
        var cacheHash = 0
        val cache = layoutCache
        if (cache != null) {
            cacheHash = cache.hashCode()
        }
        result = result * 31 + cacheHash
        return result
    }

    override fun toString(): String {
        return "TextSubstitution(layoutCache=" + layoutCache + ", isShowingSubstitution=" + isShowingSubstitution + ')'
    }
}
