package com.dorrarex.uikit2.widget.controls;

/**
 * Default {@link SwitchMarker}: a checked switch asks to be unchecked and an unchecked one to be
 * checked; any other state stays as it is.
 */
public final class DefaultSwitchMarker implements SwitchMarker {
    @Override
    public KlSwitchView.SwitchState getRequestedState(KlSwitchView.SwitchState currentState) {
        switch (currentState) {
            case CHECKED:
                return KlSwitchView.SwitchState.UNCHECKED;
            case UNCHECKED:
                return KlSwitchView.SwitchState.CHECKED;
            default:
                return currentState;
        }
    }
}
