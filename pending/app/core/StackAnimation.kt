/*
 * Animates changes of a ChildStack's active child by keeping a small ordered map of items, each
 * tagged with an enter or exit direction, and leaves drawing each item to a subclass. render
 * compares each incoming stack with the last one handled and builds a new item map from the pair.
 * That map is either shown at once or queued until the running transition ends, when the exiting
 * item's disposal promotes it.
 */
package app.core

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import com.arkivanov.decompose.extensions.compose.stack.animation.Direction
import com.arkivanov.decompose.extensions.compose.utils.InputConsumingOverlay

abstract class StackAnimation<C : Any, T : Any> internal constructor(
    val showBackButton: Boolean,
) : StackContent<C, T> {

    @Composable
    override fun render(
        stack: ChildStack<C, T>,
        modifier: Modifier,
        content: @Composable (child: T) -> Unit
    ) {
        // This is the last stack handled, compared against every new stack to detect an
        // active-child change.
        var backComponentStack by remember { mutableStateOf(stack) }
        var items by remember { mutableStateOf(buildItemMap(backComponentStack, null)) }
        // Holds the map waiting for the running transition to end, or null when nothing is queued.
        var ejectedItems by remember { mutableStateOf<Map<Any, AnimatedItem<T>>?>(null) }

        // A change to either the key or the instance of the active child starts a new item map.
        if ((stack.active.key != backComponentStack.active.key)
            || stack.active.instance != backComponentStack.active.instance
        ) {
            val oldStack = backComponentStack
            backComponentStack = stack
            // A second change during one transition overwrites the queued map, so only the latest
            // one is shown afterwards.
            val newItemMap = buildItemMap(backComponentStack, oldStack)

            // While a transition is running, the new items are queued
            if (items.size == 1) items = newItemMap
            else ejectedItems = newItemMap
        }

        Box(modifier = modifier) {
            items.forEach { (configuration, item) ->
                key(configuration) {
                    renderItem(
                        item = item,
                        onFinished = remember(item, configuration) {
                            {
                                // Entering items are kept, so once the exiting item is removed the
                                // map is back to a single entry.
                                if (item.direction.isExiting) {
                                    items = items - configuration
                                }
                            }
                        },
                        content = content
                    )
                    val ejected = item.direction.isExiting
                    if (ejected) {
                        // Keyed on Unit, this effect lives as long as this item's key block, so it
                        // is disposed when the finished exiting item leaves the map, and that
                        // swaps in any queued map.
                        DisposableEffect(Unit) {
                            onDispose {
                                ejectedItems?.also { items = it }
                                ejectedItems = null
                            }
                        }
                    }
                }
            }

            // Covers the Box while two items are animating or a map is queued.
            if (showBackButton && (items.size > 1 || ejectedItems != null)) {
                InputConsumingOverlay(modifier = Modifier.matchParentSize())
            }
        }
    }

    /**
     * Draws one item; an exiting item leaves the map only through onFinished, so an implementation
     * that never calls it keeps the map at two entries and the overlay up.
     */
    @Composable
    protected abstract fun renderItem(
        item: AnimatedItem<T>,
        onFinished: () -> Unit,
        content: @Composable (child: T) -> Unit,
    )

    private companion object {
        // With no previous stack or the same active key, the result is one ENTER_FRONT item marked
        // initial. If the previous backStack holds the new active key and the previous stackCache
        // is larger, the new child gets ENTER_BACK and the old one EXIT_FRONT. Any other change
        // gives EXIT_BACK to the old child and ENTER_FRONT to the new one.
        private fun <C : Any, T : Any> buildItemMap(
            stack: ChildStack<C, T>,
            backStack: ChildStack<C, T>?,
        ): Map<Any, AnimatedItem<T>> {
            val items: List<AnimatedItem<T>> =
                backStack
                    ?.takeIf { it.active.key != stack.active.key }
                    ?.let { prev ->
                        if (prev.backStack.any { it.key == stack.active.key }
                            && (prev.stackCache.size > stack.stackCache.size)) {
                            listOf(
                                AnimatedItem(
                                    event = stack.active,
                                    direction = Direction.ENTER_BACK,
                                    previous = prev.active,
                                ),
                                AnimatedItem(
                                    event = prev.active,
                                    direction = Direction.EXIT_FRONT,
                                    previous = stack.active,
                                ),
                            )
                        } else {
                            listOf(
                                AnimatedItem(
                                    event = prev.active,
                                    direction = Direction.EXIT_BACK,
                                    previous = stack.active,
                                ),
                                AnimatedItem(
                                    event = stack.active,
                                    direction = Direction.ENTER_FRONT,
                                    previous = prev.active,
                                ),
                            )
                        }
                    }
                    ?: listOf(
                        AnimatedItem(
                            event = stack.active,
                            direction = Direction.ENTER_FRONT,
                            isInitial = true,
                        )
                    )

            // associateBy keeps list order, so the second item is drawn on top in render's Box.
            return items.associateBy { it.event.key }
        }
    }
}
