/*
 * Returns null for any item; it serves as the grid's content type function.
 */
package com.dorrarex.platform.components.uikit.compose.widgets

internal object GridItemDefaultKey : (Any) -> Void? {

    override fun invoke(item: Any): Void? = null
}
