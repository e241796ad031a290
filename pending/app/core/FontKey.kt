/*
 * Key that compares and hashes by its font alone, so equal fonts give equal hashes. toString
 * always reports loaderKey as null.
 */
package app.core

internal class FontKey(
    private val font: FontLoader,
) {
    override fun toString(): String {
        return "Key(font=$font, loaderKey=null)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FontKey) return false

        if (font != other.font) return false

        return true
    }

    override fun hashCode(): Int {
        return font.hashCode() * 31
    }
}
