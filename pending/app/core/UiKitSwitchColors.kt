package app.core

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState

class UiKitSwitchColors(
    val thumbColor: Long,
    val trackOffColor: Long,
    val trackProgressColorActive: Long,
    val trackProgressColorInactive: Long,
    val trackOnColor: Long
) : SwitchColorScheme {
    /**
     * Alpha applied to the chosen color when the switch is disabled; it takes part in equals and
     * hashCode.
     */
    val disabledColorAlpha: Float = 0.3F

    @Composable
    override fun rememberThumbColor(state: SwitchState, enabled: Boolean): State<Color2> {
        // During a transition the color follows the state being left, so it stays stable until the
        // switch settles.
        val colorValue = when (state) {
            OnState -> trackOnColor
            SwitchStateOff -> trackOffColor
            is SourceWrapper -> when(state.from) {
                OnState -> trackOnColor
                else -> trackOffColor
            }
        }
        val initialColorValue = if (enabled.not()) {
            Color2.withAlpha(colorValue, disabledColorAlpha)
        } else {
            colorValue
        }
        // rememberUpdatedState keeps one State object across recompositions and only replaces its
        // value when the color changes.
        return rememberUpdatedState(Color2(initialColorValue))
    }
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UiKitSwitchColors) return false
        if (thumbColor != other.thumbColor) return false
        if (trackOffColor != other.trackOffColor) return false
        if (trackProgressColorActive != other.trackProgressColorActive) return false
        if (trackProgressColorInactive != other.trackProgressColorInactive) return false
        if (trackOnColor != other.trackOnColor) return false
        // Floats are compared with compareTo, so NaN equals NaN while 0.0 and -0.0 differ,
        // consistent with Float.hashCode.
        return disabledColorAlpha.compareTo(other.disabledColorAlpha) == 0
    }
    override fun hashCode(): Int {
        var result = thumbColor.hashCode()
        result = result * 31 + trackOffColor.hashCode()
        result = result * 31 + trackProgressColorActive.hashCode()
        result = result * 31 + trackProgressColorInactive.hashCode()
        result = result * 31 + trackOnColor.hashCode()
        return result * 31 + disabledColorAlpha.hashCode()
    }
    override fun toString(): String {
        // Colors are stored as packed Long values and printed through Color2.asString rather than
        // as raw numbers.
        return "UiKitSwitchColorsStates(thumbColor=${Color2.asString(thumbColor)}, trackOffColor=${Color2.asString(trackOffColor)}, trackProgressColorActive=${Color2.asString(trackProgressColorActive)}, trackProgressColorInactive=${Color2.asString(trackProgressColorInactive)}, trackOnColor=${Color2.asString(trackOnColor)}, disabledColorAlpha=${disabledColorAlpha})"
    }

}
