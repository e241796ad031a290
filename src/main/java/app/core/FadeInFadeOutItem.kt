/*
 * Pairs a key with a composable wrapper that applies a transition around the content it is given.
 */
package app.core

import androidx.compose.runtime.Composable

// the item to be animated
data class FadeInFadeOutItem<T>(
    val key: T,
    val transition: @Composable (content: @Composable () -> Unit) -> Unit,
) {
    override fun toString(): String = "FadeInFadeOutAnimationItem(key=$key, transition=$transition)"
}
