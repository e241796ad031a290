/*
 * Pairs an animation key with a composable transition that takes an Any? argument.
 */
package app.core

import androidx.compose.runtime.Composable

internal data class FadeInFadeOutAnimationItem(val key: Any?, val transition: @Composable (Any?) -> Unit)
