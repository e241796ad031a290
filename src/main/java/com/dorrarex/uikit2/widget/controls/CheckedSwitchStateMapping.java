package com.dorrarex.uikit2.widget.controls;

/**
 * Maps the checked and unchecked {@link KlSwitchView.SwitchState} ordinals to switch case indices.
 */
public abstract class CheckedSwitchStateMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Only CHECKED and UNCHECKED get case indices 1 and 2; every other state maps to 0.
        int[] mapping = new int[KlSwitchView.SwitchState.values().length];
        try {
            mapping[KlSwitchView.SwitchState.CHECKED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[KlSwitchView.SwitchState.UNCHECKED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
