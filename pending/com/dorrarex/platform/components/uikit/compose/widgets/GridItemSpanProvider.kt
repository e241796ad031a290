/*
 * Turns a span function over grid items into one over indexes: it looks up items[index], calls
 * span, and rebuilds the result from its a field.
 */
package com.dorrarex.platform.components.uikit.compose.widgets

import app.core.SwitchState
import app.core.nn3
import app.core.zo4

internal class GridItemSpanProvider(private val span: (zo4, Pair<Boolean, SwitchState>) -> nn3, private val items: List<Pair<Boolean, SwitchState>>) : (zo4, Int) -> nn3 {

    override fun invoke(spanScope: zo4, index: Int) = nn3(spanScope.packedSpan(index))

    private fun zo4.packedSpan(index: Int) = span(this, items[index]).a
}
