/*
 * Returns null for every item, ignoring its value.
 */
package com.dorrarex.platform.components.uikit.compose.widgets

object GridItemsKeyVoid : Function1<Any?, Void?> {
    override fun invoke(item: Any?): Void? = null
}
