/*
 * Builds a table from ErrorActivationAction ordinals to the numbers 1 to 7, the form Java uses for
 * a switch over an enum, looked up as mapping[action.ordinal()].
 */
package com.dorrarex.platform.components.myk.auth.activation.activationrenewal.component;

import com.dorrarex.platform.components.myk.auth.activation.common.ui.dialog.activation.error.ErrorActivationAction;

public abstract class ActivationRenewalErrorActionMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // The table is sized from values() at run time, so any constant not listed below reads 0.
        // For example, Retry's slot holds 2.
        int[] mapping = new int[ErrorActivationAction.values().length];
        // If a constant is missing at run time, its NoSuchFieldError is swallowed and the later
        // entries are still filled.
        try {
            mapping[ErrorActivationAction.Close.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ErrorActivationAction.Retry.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ErrorActivationAction.GoToMyK.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ErrorActivationAction.Authorization.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ErrorActivationAction.HelpTimeNotSync.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ErrorActivationAction.HelpTechSupport.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ErrorActivationAction.BuyLicense.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
