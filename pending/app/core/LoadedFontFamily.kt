/*
 * Wraps one typeface as a FontFamily whose equality and hash depend only on that typeface, so
 * wrappers of equal typefaces compare equal.
 */
package app.core

public class LoadedFontFamily(typeface: PlatformTypeface) : FontFamily() {
    public val typeface: Typeface = typeface

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LoadedFontFamily) return false
        if (typeface != other.typeface) return false
        return true
    }

    override fun hashCode(): Int = typeface.hashCode()

    override fun toString(): String = "LoadedFontFamily(typeface=$typeface)"
}
