/*
 * Builds two ordinal-to-case tables used to switch over HCaptchaError and ErrorDialogAction
 * values. Each listed constant gets a small positive case number, and any constant not listed
 * keeps the default 0.
 */
package app.core;

import com.hcaptcha.sdk.HCaptchaError;
import com.dorrarex.platform.components.uikit.compose.widgets.dialogs.ErrorDialogAction;

public abstract class ErrorActionMappings {
    public static final int[] $EnumSwitchMapping$0;
    public static final int[] $EnumSwitchMapping$1;

    static {
        // Sized by values().length, so every ordinal of the enum as loaded at runtime is a valid
        // index; for example, CHALLENGE_ERROR's slot holds 1 and CHALLENGE_CLOSED's holds 11.
        int[] errorMapping = new int[HCaptchaError.values().length];
        // Each entry sits in its own try block. A constant missing at runtime then throws
        // NoSuchFieldError for that line only, leaving its slot at 0 and the rest of the table
        // filled, instead of failing class initialisation.
        try {
            errorMapping[HCaptchaError.CHALLENGE_ERROR.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            errorMapping[HCaptchaError.INTERNAL_ERROR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            errorMapping[HCaptchaError.INVALID_CUSTOM_THEME.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            errorMapping[HCaptchaError.ERROR.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            errorMapping[HCaptchaError.NETWORK_ERROR.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            errorMapping[HCaptchaError.INSECURE_HTTP_REQUEST_ERROR.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            errorMapping[HCaptchaError.TOKEN_TIMEOUT.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            errorMapping[HCaptchaError.SESSION_TIMEOUT.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            errorMapping[HCaptchaError.INVALID_DATA.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            errorMapping[HCaptchaError.RATE_LIMITED.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            errorMapping[HCaptchaError.CHALLENGE_CLOSED.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = errorMapping;
        // Same scheme for dialog actions: Close maps to 1, TryAgain to 2 and OpenSignIn to 3, so a
        // switch on actionMapping[action.ordinal()] sees those cases.
        int[] actionMapping = new int[ErrorDialogAction.values().length];
        try {
            actionMapping[ErrorDialogAction.Close.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            actionMapping[ErrorDialogAction.TryAgain.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            actionMapping[ErrorDialogAction.OpenSignIn.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$1 = actionMapping;
    }
}
