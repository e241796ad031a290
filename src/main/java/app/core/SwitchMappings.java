/*
 * Builds three lookup tables at class load that turn enum ordinals into small case numbers
 * starting at 1: one for SsoDialogAction, one for ErrorDialogAction and one for AuthMethod. A
 * switch over one of these enums can index the matching array with the constant's ordinal and
 * branch on the number. Each array is sized from values(), so the slots of constants not listed
 * keep 0, which no case number uses.
 */
package app.core;

import com.dorrarex.platform.components.myk.auth.main.sso.dialog.ui.SsoDialogAction;
import com.dorrarex.platform.components.myk.auth.main.sso.signin.ui.models.AuthMethod;
import com.dorrarex.platform.components.uikit.compose.widgets.dialogs.ErrorDialogAction;

public abstract class SwitchMappings {
    public static final int[] $EnumSwitchMapping$0;
    public static final int[] $EnumSwitchMapping$1;
    public static final int[] $EnumSwitchMapping$2;

    static {
        // Each assignment sits in its own try, so a constant missing from the enum at run time
        // raises NoSuchFieldError only for that entry. Its slot is left at 0 and the rest of the
        // table still fills.
        int[] dialogActions = new int[SsoDialogAction.values().length];
        try {
            dialogActions[SsoDialogAction.Close.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            dialogActions[SsoDialogAction.OpenEmailClient.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            dialogActions[SsoDialogAction.OpenTwoFactorMyk.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            dialogActions[SsoDialogAction.OpenSsoAuthFailed.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            dialogActions[SsoDialogAction.BackConfirm.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        // For example, $EnumSwitchMapping$0 at BackConfirm's ordinal holds 5 whatever that ordinal
        // is, so reordering the enum constants leaves the case numbers unchanged.
        $EnumSwitchMapping$0 = dialogActions;
        int[] errorActions = new int[ErrorDialogAction.values().length];
        try {
            errorActions[ErrorDialogAction.TryAgain.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            errorActions[ErrorDialogAction.OpenSignIn.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            errorActions[ErrorDialogAction.Close.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$1 = errorActions;
        int[] authMethods = new int[AuthMethod.values().length];
        try {
            authMethods[AuthMethod.Google.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            authMethods[AuthMethod.Facebook.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            authMethods[AuthMethod.Apple.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            authMethods[AuthMethod.VK.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            authMethods[AuthMethod.Yandex.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            authMethods[AuthMethod.Email.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$2 = authMethods;
    }
}
