/*
 * A value that pairs an id and an index with a layout reference; data class equality compares all
 * three.
 */
package app.core

data class HorizontalAnchor(
    val id: Any,
    val index: Int,
    val reference: LayoutReference,
)
