package com.dorrarex.uikit2.widget.controls;

/**
 * Decides the state a KlSwitchView asks for when the user taps or drags it.
 */
public interface SwitchMarker {
    KlSwitchView.SwitchState getRequestedState(KlSwitchView.SwitchState currentState);
}
