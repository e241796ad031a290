/*
 * Maps a grid index to the content type of items[index] through the given function; an index
 * outside items throws.
 */
package com.dorrarex.platform.components.uikit.compose.widgets

import app.core.SwitchState

internal class GridItemContentTypeProvider(private val contentType: (Pair<Boolean, SwitchState>) -> Any?, private val items: List<Pair<Boolean, SwitchState>>) : (Int) -> Any? {

    override fun invoke(index: Int) = contentType(items[index])

}
