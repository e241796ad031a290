package com.dorrarex.uikit2.widget.controls;

/**
 * Empty {@link SwitchMarker} implementation.
 * Does nothing.
 */
public final class DefaultSwitchMarker implements SwitchMarker {}
