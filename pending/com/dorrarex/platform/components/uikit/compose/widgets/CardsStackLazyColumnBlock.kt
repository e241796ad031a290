/*
 * Adds one entry to the list scope for each function in content. The content type comes from
 * CardsStackItemContentType, and each entry body is a CardsStackItemBody wrapped by
 * runtime.internal.a with key -1091073711.
 */
package com.dorrarex.platform.components.uikit.compose.widgets

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda
import app.core.ar4
import app.core.ca1

internal class CardsStackLazyColumnBlock(
    private val content: List<(Composer, Int) -> Unit>
) : Lambda<Unit>(1), Function1<LazyListScope, Unit> {

    override fun invoke(`$this$LazyColumn`: LazyListScope) {
        val items = content
        val count = items.size
        val contentType = CardsStackItemContentType(items)
        val contentInlined: List<(Composer, Int) -> Unit> = items
        // Both arguments are the same list, so the last-entry test in CardsStackItemBody agrees
        // with items.size.
        val itemBody = CardsStackItemBody(items, contentInlined)
        ca1.a_3
        val itemContent = androidx.compose.runtime.internal.a(-1091073711, itemBody, true)
        (`$this$LazyColumn` as ar4).s(count, null, contentType, itemContent)
    }
}
