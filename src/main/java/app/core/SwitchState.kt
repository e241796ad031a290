package app.core

/**
 * State of a kit switch: on, off, or loading towards the state it will settle in.
 */
sealed interface SwitchState

data object OnState : SwitchState {
    override fun toString(): String = "On"
}

data object SwitchStateOff : SwitchState {
    override fun toString(): String = "Off"
}

/**
 * The switch waits for pendingState, e.g. while the setting it stands for is being applied.
 */
data class SwitchStateLoading(val pendingState: SwitchState) : SwitchState
