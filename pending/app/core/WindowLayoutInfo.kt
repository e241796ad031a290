/*
 * Value wrapper around a list of display features, with equality and hashing taken from that list
 * alone.
 */
package app.core

public class WindowLayoutInfo(
    public val displayFeatures: List<DisplayFeature>,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact same class, so a subclass instance never equals a base one.
        if (other == null || WindowLayoutInfo::class != other::class) return false
        other as WindowLayoutInfo
        return displayFeatures == other.displayFeatures
    }

    override fun hashCode(): Int {
        return displayFeatures.hashCode()
    }

    /**
     * An empty list prints as WindowLayoutInfo{ DisplayFeatures[] }.
     */
    override fun toString(): String {
        return displayFeatures.joinToString(
            prefix = "WindowLayoutInfo{ DisplayFeatures[",
            postfix = "] }", separator = ", "
        )
    }
}
