/*
 * Switch color set whose thumbColor takes trackOnColor or trackOffColor from the switch state and
 * dims it when the switch is disabled. equals, hashCode and toString cover the five colors and the
 * fixed disabled alpha. As a result, two instances built with the same colors compare equal and
 * hash alike.
 */
package app.core

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.Color

class UiKitSwitchColors(
    val trackOnColor: Color,
    val trackOffColor: Color,
    val trackProgressColorActive: Color,
    val trackProgressColorInactive: Color,
    val thumbColor: Color
) : SwitchColors {
    /**
     * Alpha given to the chosen color when the switch is disabled.
     */
    val disabledColorAlpha: Float = 0.3F

    @Composable
    override fun thumbColor(state: SwitchState, enabled: Boolean): State<Color> {
        // While loading, the color follows the state the switch is about to settle in.
        val colorValue = when (state) {
            OnState -> trackOnColor
            SwitchStateOff -> trackOffColor
            is SwitchStateLoading -> when(state.pendingState) {
                OnState -> trackOnColor
                else -> trackOffColor
            }
        }
        // A disabled switch keeps the hue at 0.3 alpha, so an opaque trackOnColor becomes 30%
        // opaque.
        val initialColorValue = if (enabled.not()) {
            colorValue.copy(alpha = disabledColorAlpha)
        } else {
            colorValue
        }
        // rememberUpdatedState keeps one State across recompositions and updates its value, so
        // readers see the latest color.
        return rememberUpdatedState(initialColorValue)
    }
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UiKitSwitchColors) return false
        if (thumbColor != other.thumbColor) return false
        if (trackOffColor != other.trackOffColor) return false
        if (trackProgressColorActive != other.trackProgressColorActive) return false
        if (trackProgressColorInactive != other.trackProgressColorInactive) return false
        if (trackOnColor != other.trackOnColor) return false
        return disabledColorAlpha.compareTo(other.disabledColorAlpha) == 0
    }
    /**
     * Uses the same fields as equals, so equal instances get equal hashes.
     */
    override fun hashCode(): Int {
        var result = thumbColor.hashCode()
        result = result * 31 + trackOffColor.hashCode()
        result = result * 31 + trackProgressColorActive.hashCode()
        result = result * 31 + trackProgressColorInactive.hashCode()
        result = result * 31 + trackOnColor.hashCode()
        return result * 31 + disabledColorAlpha.hashCode()
    }
    override fun toString(): String {
        return "UiKitSwitchColorsStates(thumbColor=$thumbColor, trackOffColor=$trackOffColor, trackProgressColorActive=$trackProgressColorActive, trackProgressColorInactive=$trackProgressColorInactive, trackOnColor=$trackOnColor, disabledColorAlpha=${disabledColorAlpha})"
    }

}
