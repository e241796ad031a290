/*
 * Lists the actions that SsoDialog passes to its onActionClick callback.
 */
package com.dorrarex.platform.components.myk.auth.main.sso.dialog.ui

enum class SsoDialogAction {
    Close,
    OpenEmailClient,
    OpenTwoFactorMyk,
    OpenSsoAuthFailed,
    BackConfirm,
}
