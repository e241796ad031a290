/*
 * Describes a named TextNode by four edge floats, a pivot point, an opacity, a TextSegment2 list
 * and StateVariable labels. Equality is by value over all of these fields, and iteration over
 * segments goes through TextLayoutIterator.
 */
package app.core

class TextLayout(val name: String, val left: Float, val top: Float, val right: Float, val bottom: Float, val pivotX: Float, val pivotY: Float, val opacity: Float, val segments: List<TextSegment2>, val labels: List<StateVariable>) : TextNode(), Iterable<TextSegment2> {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other !is TextLayout) return false
        if (name != other.name) return false
        if (left == other.left && top == other.top && right == other.right && bottom == other.bottom &&
            pivotX == other.pivotX && pivotY == other.pivotY && opacity == other.opacity
        ) {
            // List equality compares elements pairwise, so segments and labels must hold equal
            // items in the same order.
            if (segments != other.segments) return false
            if (labels != other.labels) return false
            return true
        }
        return false
    }

    /**
     * Starts from the name's hash and folds in each field in declaration order as result = 31 *
     * result + hash.
     */
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + left.hashCode()
        result = 31 * result + top.hashCode()
        result = 31 * result + right.hashCode()
        result = 31 * result + bottom.hashCode()
        result = 31 * result + pivotX.hashCode()
        result = 31 * result + pivotY.hashCode()
        result = 31 * result + opacity.hashCode()
        result = 31 * result + segments.hashCode()
        result = 31 * result + labels.hashCode()
        return result
    }

    /**
     * Each call creates a new TextLayoutIterator given this layout, so a for loop over a
     * TextLayout yields TextSegment2 values.
     */
    override fun iterator(): Iterator<TextSegment2> = TextLayoutIterator(this)
}
