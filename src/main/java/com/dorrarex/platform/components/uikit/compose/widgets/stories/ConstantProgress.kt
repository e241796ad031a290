/*
 * Returns the same progress fraction on every call, so a fixed value can be passed where a
 * progress provider is expected.
 */
package com.dorrarex.platform.components.uikit.compose.widgets.stories

internal class ConstantProgress(private val progress: Float) : () -> Float {

    override fun invoke(): Float = progress
}
