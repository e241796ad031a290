package app.core

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** Something that draws itself in Compose. */
interface ComposableScreen {
    @Composable
    fun Render(modifier: Modifier)
}
