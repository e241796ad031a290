/*
 * Renders one lazy-list entry by its index. It looks the item up in the list it holds and hands
 * the index, the item and the shared content padding to the caller's composable.
 */
package com.dorrarex.petka.presentation.components.scroll

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

class ScrollableScaffoldItemContentLambda<T>(
    private val items: List<T>,
    private val itemsContent: @Composable (
        index: Int,
        item: T,
        paddings: PaddingValues
    ) -> Unit,
    private val contentPadding: PaddingValues
) {

    @Composable
    operator fun invoke(
        itemScope: LazyItemScope,
        indexValue: Int
    ) {
        // Throws if indexValue is outside 0 until items.size. The caller passes items.size as the
        // count, which keeps it in range.
        val item = items.let { list -> list[indexValue] }

        item.let { it ->
            itemsContent.invoke(
                indexValue,
                it,
                contentPadding
            )
        }
    }
}
