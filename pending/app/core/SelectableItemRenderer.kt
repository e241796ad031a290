/*
 * Renders each stack item with the animation that selector returns for the item's child, or with
 * ComposeStackAnimation when selector returns null.
 */
package app.core

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

internal class SelectableItemRenderer(
    seekable: Boolean,
    selector: FinishedCallback
) : StackAnimation(seekable) {

    private val selector = selector

    @Composable
    override fun renderItem(
        item: AnimatedItem,
        onFinished: () -> Unit,
        content: @Composable (AnimatedItem) -> Unit
    ) {
        // Keyed on the child's key, so selector runs again only when the child changes, not on
        // every recomposition.
        val animation = remember(item.child.key) {
            selector(item.child) ?: ComposeStackAnimation
        }
        animation.animate(item.direction, item.isInitial, onFinished, content = { content(item) })
    }
}
