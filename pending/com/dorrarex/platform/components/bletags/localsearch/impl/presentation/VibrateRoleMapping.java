/*
 * Builds a table once, when the class loads, from HncViewModel$VibrateRole ordinals to the case
 * numbers 1 for Tick and 2 for Found.
 */
package com.dorrarex.platform.components.bletags.localsearch.impl.presentation;

// Maps VibrateRole ordinals to switch case indices.
public abstract class VibrateRoleMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Slots for any other constant stay 0, which matches neither case.
        int[] mapping = new int[HncViewModel$VibrateRole.values().length];
        // A NoSuchFieldError, thrown when a constant is absent at runtime, is swallowed, so only
        // that slot stays 0.
        try {
            mapping[HncViewModel$VibrateRole.Tick.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[HncViewModel$VibrateRole.Found.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
