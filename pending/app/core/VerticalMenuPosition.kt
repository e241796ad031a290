/*
 * Computes the vertical offset at which a menu is placed against its anchor. It lines up a point
 * on the anchor with a point on the menu and adds a fixed pixel offset. Equality, hashing and
 * toString cover all three settings.
 */
package app.core

public class VerticalMenuPosition(
    menuAlignment: BiasVerticalAlignment,
    anchorAlignment: BiasVerticalAlignment,
    public val offset: Int
) : MenuPositionCalculator {
    public val menuAlignment: VerticalAlignment2 = menuAlignment

    public val anchorAlignment: VerticalAlignment2 = anchorAlignment

    public override fun calculateOffset(anchorBounds: PixelBounds, windowSize: Long, menuHeight: Int): Int {
        // Both alignments are cast back to BiasVerticalAlignment, which holds because the
        // constructor accepts only that type. For example, anchor top 100, anchor align 40, menu
        // align 10 and offset 8 give 138.
        return anchorBounds.top + (anchorAlignment as BiasVerticalAlignment).align(0, anchorBounds.height()) - (menuAlignment as BiasVerticalAlignment).align(
            0,
            menuHeight
        ) + offset
    }

    public override operator fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is VerticalMenuPosition) {
            return false
        }
        val negative = other as VerticalMenuPosition
        if (menuAlignment != negative.menuAlignment) {
            return false
        }
        if (anchorAlignment != negative.anchorAlignment) {
            return false
        }
        if (offset != negative.offset) {
            return false
        }
        return true
    }

    public override fun hashCode(): Int {
        return (menuAlignment.hashCode() * 31 + anchorAlignment.hashCode()) * 31 + offset
    }

    public override fun toString(): String {
        return "Vertical(menuAlignment=" + menuAlignment +
                ", anchorAlignment=" + anchorAlignment +
                ", offset=" + offset +
                ")"
    }
}
