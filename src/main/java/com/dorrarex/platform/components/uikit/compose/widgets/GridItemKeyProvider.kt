/*
 * Maps a grid index to the key of items[index]; an index outside the list throws.
 */
package com.dorrarex.platform.components.uikit.compose.widgets

import app.core.SwitchState

internal class GridItemKeyProvider(private val key: (Pair<Boolean, SwitchState>) -> Any, private val items: List<Pair<Boolean, SwitchState>>) : (Int) -> Any? {

    override fun invoke(index: Int) = key(items[index])

}
