/*
 * Holds the inputs and result of one text layout as a pooled record. setNext overwrites every
 * field with those of another record, and newInstance supplies a fresh empty one. The pooling is
 * done by PooledNode.
 */
package app.core

import androidx.compose.runtime.snapshots.k
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.unit.LayoutDirection

/**
 * Its base class receives the value of k().g() when it is built.
 */
class CacheRecord : PooledNode(
    k().g(),
){
    var visualText : CharSequence? = null
    var composition : TextRangeUtils? = null
    var textStyle : TextStyleSpec? = null
    var singleLine : Boolean = false
    var softWrap : Boolean = false
    /**
     * densityValue and fontScale start as NaN rather than a real density or scale.
     */
    var densityValue : Float = Float.NaN
    var fontScale : Float = Float.NaN
    var layoutDirection : LayoutDirection? = null
    var fontFamilyResolver : FontResolver? = null
    /**
     * Constraints are packed into a Long, which toString turns back into readable form through
     * ConstraintsFormatter.
     */
    var constraints : Long = SerialUtils.createConstraints(0, 0, 15)
    var layoutResult : TextLayoutResult? = null

    /**
     * Copies all eleven fields by reference, so the result and style objects end up shared between
     * both records. The cast throws ClassCastException if given any other PooledNode subtype.
     */
    override fun setNext(instance: PooledNode) {
        val other = instance as CacheRecord
        visualText = other.visualText
        composition = other.composition
        textStyle = other.textStyle
        singleLine = other.singleLine
        softWrap = other.softWrap
        densityValue = other.densityValue
        fontScale = other.fontScale
        layoutDirection = other.layoutDirection
        fontFamilyResolver = other.fontFamilyResolver
        constraints = other.constraints
        layoutResult = other.layoutResult
    }

    override fun newInstance(): PooledNode {
        return CacheRecord()
    }
    override fun toString(): String {
        return "CacheRecord(" +
            "visualText=$visualText" +
            ", composition=$composition" +
            ", textStyle=$textStyle" +
            ", singleLine=$singleLine" +
            ", softWrap=$softWrap" +
            ", densityValue=$densityValue" +
            ", fontScale=$fontScale" +
            ", layoutDirection=$layoutDirection" +
            ", fontFamilyResolver=$fontFamilyResolver" +
            ", constraints=${ConstraintsFormatter.format(constraints)}" +
            ", layoutResult=$layoutResult" +
            ")"
    }
}
