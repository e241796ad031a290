package app.core

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color

/**
 * Colours of a kit switch's track for a state, enabled or not.
 */
interface SwitchColors {
    @Composable
    fun thumbColor(state: SwitchState, enabled: Boolean): State<Color>
}
