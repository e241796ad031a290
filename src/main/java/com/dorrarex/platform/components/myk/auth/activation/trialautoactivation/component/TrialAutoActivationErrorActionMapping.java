/*
 * Gives the trial auto-activation flow its own ErrorActivationAction ordinal-to-case table. It
 * uses the same numbering as ErrorActionSwitchMapping: Close 1, Retry 2, GoToMyK 3, Authorization
 * 4, HelpTimeNotSync 5, HelpTechSupport 6 and BuyLicense 7. It is filled once when the class is
 * initialized.
 */
package com.dorrarex.platform.components.myk.auth.activation.trialautoactivation.component;

import com.dorrarex.platform.components.myk.auth.activation.common.ui.dialog.activation.error.ErrorActivationAction;

// Maps ErrorActivationAction constants to switch case indices.
public abstract class TrialAutoActivationErrorActionMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // One slot exists per constant present at run time. Any slot left unassigned stays 0.
        int[] mapping = new int[ErrorActivationAction.values().length];
        // A missing constant raises NoSuchFieldError, which this catch absorbs so that
        // initialization continues with the next action.
        try {
            mapping[ErrorActivationAction.Close.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[ErrorActivationAction.Retry.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[ErrorActivationAction.GoToMyK.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[ErrorActivationAction.Authorization.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[ErrorActivationAction.HelpTimeNotSync.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[ErrorActivationAction.HelpTechSupport.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            // For example, if BuyLicense has ordinal 6, mapping[6] becomes 7.
            mapping[ErrorActivationAction.BuyLicense.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        // Publishing happens after all seven writes, so later readers see the complete table.
        $EnumSwitchMapping$0 = mapping;
    }
}
