/*
 * Lists the actions an activation error dialog can offer; the alert lambdas use only Retry, Close
 * and HelpTechSupport.
 */
package com.dorrarex.platform.components.myk.auth.activation.common.ui.dialog.activation.error

public enum class ErrorActivationAction {
    Close,

    Retry,

    Authorization,

    HelpTimeNotSync,

    HelpTechSupport,

    BuyLicense,

    GoToMyK,
}
