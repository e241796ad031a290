/*
 * Forwards each invocation straight to the stored next-story callback, adding no logic of its own.
 */
package com.dorrarex.platform.components.uikit.compose.widgets.stories

internal class NextStoryCallback(private val onNextStory: () -> Unit) : () -> Unit {

    override fun invoke() = onNextStory.invoke()
}
