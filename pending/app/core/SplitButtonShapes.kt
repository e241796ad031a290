/*
 * Holds a split button's three shapes as value data. Equality compares all three fields, and the
 * hash combines them in the same order.
 */
package app.core

/**
 * Shapes of a split button for its default, pressed and checked states.
 */
public class SplitButtonShapes(
    shape: ButtonShape,
    pressedShape: ButtonShape?,
    checkedShape: ButtonShape?,
) {
    /**
     * The constructor takes ButtonShape, but the fields are exposed as Shape, so callers see the
     * wider type.
     */
    public val shape: Shape = shape
    public val pressedShape: Shape? = pressedShape
    public val checkedShape: Shape? = checkedShape

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SplitButtonShapes) return false
        if (shape != other.shape) return false
        if (pressedShape != other.pressedShape) return false
        if (checkedShape != other.checkedShape) return false
        return true
    }

    override fun hashCode(): Int {
        var result = shape.hashCode()
        // Uses the usual 31-multiplier scheme, with 0 for null. With both optional shapes null,
        // the hash is shape.hashCode() * 961.
        result = 31 * result + (pressedShape?.hashCode() ?: 0)
        result = 31 * result + (checkedShape?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "SplitButtonShapes(shape=$shape, pressedShape=$pressedShape, checkedShape=$checkedShape)"
}
