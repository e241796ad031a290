/*
 * Fills a table indexed by ErrorActivationAction ordinal with the codes 1 to 7, as Java does for
 * an enum switch, so that mapping[action.ordinal()] yields the case number.
 */
package com.dorrarex.platform.components.myk.auth.activation.autoactivation.component;

import com.dorrarex.platform.components.myk.auth.activation.common.ui.dialog.activation.error.ErrorActivationAction;

public abstract class AutoActivationErrorActionMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // The length comes from values() at run time, and slots for constants not named here stay
        // 0. For example, Close maps to 1 and BuyLicense to 7.
        int[] mapping = new int[ErrorActivationAction.values().length];
        // Each assignment is guarded separately, so one absent constant skips only its own slot.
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
