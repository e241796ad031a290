package com.dorrarex.platform.components.common.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A component that draws itself. */
interface ComposeComponent {
    @Composable
    fun Render(modifier: Modifier)
}
