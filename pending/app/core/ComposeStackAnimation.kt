/*
 * Implements mv8's a by drawing the content once with a plain Modifier and reporting completion
 * from a DisposableEffect, so stack changes show no transition.
 */
package app.core

import com.arkivanov.decompose.extensions.compose.stack.animation.Direction

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Modifier
import app.core.mv8

object ComposeStackAnimation : mv8 {
    @Composable
    override fun a(
        direction: Direction,
        isInitial: Boolean,
        onFinished: () -> Unit,
        content: @Composable (Modifier) -> Unit
    ) {
        content(Modifier)
        // No animation: the transition is reported as finished right away.
        DisposableEffect(direction, isInitial) {
            onFinished()
            onDispose {}
        }
    }
}
