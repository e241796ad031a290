/*
 * Built once when the class loads: an array indexed by SwitchState ordinal, holding 1 to 5 for
 * CHECKED, UNCHECKED, IN_PROGRESS_CHECKED, IN_PROGRESS_UNCHECKED and DISABLED, and 0 for any other
 * constant. Each assignment catches NoSuchFieldError, so a constant missing at run time just
 * leaves its slot at 0.
 */
package com.dorrarex.uikit2.widget.controls;

/**
 * Maps {@link KlSwitchView.SwitchState} ordinals to switch case indices.
 */
public abstract class SwitchStateMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[KlSwitchView.SwitchState.values().length];
        try {
            mapping[KlSwitchView.SwitchState.CHECKED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[KlSwitchView.SwitchState.UNCHECKED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[KlSwitchView.SwitchState.IN_PROGRESS_CHECKED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[KlSwitchView.SwitchState.IN_PROGRESS_UNCHECKED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[KlSwitchView.SwitchState.DISABLED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
