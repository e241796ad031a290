package com.dorrarex.uikit2.widget.controls;

/**
 * Marker interface with no methods; implementing it adds no behavior.
 */
public interface SwitchMarker {}
