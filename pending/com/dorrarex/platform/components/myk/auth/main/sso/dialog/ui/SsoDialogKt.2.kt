/*
 * Shows the dialogs of the single sign-on flow with Jetpack Compose. SsoDialog checks which dialog
 * model it was given and wraps the caller's action and dismiss lambdas, so that a reported action
 * also closes the dialog. SsoErrorDialog picks the title, text, buttons and provider name from the
 * error's enum ordinal. SsoGeneralErrorDialog is the fallback for cases that have no dialog of
 * their own. Text comes from StringResources, either as fixed R ids or as ids read from the
 * LocalMykStrings composition local. Each wrapper lambda is kept with remember, keyed on the
 * lambdas it captures, so it is rebuilt only when those change.
 */
package com.dorrarex.platform.components.myk.auth.main.sso.dialog.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import app.core.AuthProviderType
import app.core.SsoDialogError
import app.core.SsoDialogType
import app.core.StringResources
import com.dorrarex.platform.components.myk.auth.common.LocalMykStrings
import com.dorrarex.platform.components.myk.auth.main.common.ui.VpnConfirmExitDialog
import com.dorrarex.platform.components.myk.auth.main.sso.dialog.model.SsoDialogGeneralError
import com.dorrarex.platform.components.myk.auth.main.sso.dialog.model.SsoDialogVpnConfirmExit
import com.dorrarex.platform.components.myk.auth.sso.api.ProviderType
import com.dorrarex.platform.components.myk.auth.sso.api.UisErrorType
import com.dorrarex.platform.components.uikit.compose.widgets.dialogs.KasperskyAlertDialog
import com.dorrarex.strings.R

@Suppress("FunctionName")
@Composable
fun SsoDialog(
    ssoDialogType: SsoDialogType,
    onActionClick: (Any?) -> Unit,
    onDismissRequest: () -> Unit,
) {
    // SsoDialogGeneralError and SsoDialogVpnConfirmExit are matched by equality. SsoDialogError is
    // matched by type, so only that branch can read the errorType, providerType and provider flag
    // fields.
    when (ssoDialogType) {
        SsoDialogGeneralError -> {
            // SsoGeneralErrorDialog calls onAction with null from its only button. This wrapper
            // drops that argument and only dismisses, so the general error dialog never reports an
            // action to the caller.
            val onCancelClick = remember(onDismissRequest) { { _: Any? -> onDismissRequest.invoke() } }
            val onNegativeButtonClick = remember(onDismissRequest) { { onDismissRequest.invoke() } }
            SsoGeneralErrorDialog(onAction = onCancelClick, onDismissRequest = onNegativeButtonClick)
        }
        is SsoDialogError -> {
            // The action is forwarded before onDismissRequest runs, so the caller sees the action
            // while the dialog is still showing. Every button in SsoErrorDialog passes null, so
            // the action that arrives here is null in each branch shown.
            val onActionClick2 = remember(onActionClick, onDismissRequest) { { action: Any? ->
                onActionClick.invoke(action)
                onDismissRequest.invoke()
            } }
            val onNegativeButtonClick = remember(onDismissRequest) { { onDismissRequest.invoke() } }
            SsoErrorDialog(
                errorType = ssoDialogType.errorType,
                providerType = ssoDialogType.providerType,
                isMyKasperskyProvider = ssoDialogType.isMyKasperskyProvider,
                onAction = onActionClick2,
                onDismissRequest = onNegativeButtonClick,
            )
        }
        SsoDialogVpnConfirmExit -> {
            // Tapping outside the dialog and pressing cancel both only dismiss it. Only confirm
            // reports an action.
            val onCancelClick = remember(onDismissRequest) { { onDismissRequest.invoke() } }
            val onNegativeButtonClick = remember(onDismissRequest) { { onDismissRequest.invoke() } }
            // Confirm reports a null action first and then dismisses, the same order as the error
            // branch.
            val onConfirmClick = remember(onActionClick, onDismissRequest) { {
                onActionClick.invoke(null)
                onDismissRequest.invoke()
            } }

            VpnConfirmExitDialog(
                onDismissRequest = onCancelClick,
                onCancelClick = onNegativeButtonClick,
                onConfirmClick = onConfirmClick,
            )
        }
    }
}

@Suppress("FunctionName")
@Composable
fun SsoGeneralErrorDialog(
    onAction: (Any?) -> Unit,
    onDismissRequest: () -> Unit,
) {
    // These ids come straight from R, not from LocalMykStrings, so this dialog's text does not
    // follow the composition local.
    val title = StringResources.getString(R.string.uikit2_sso_dialog_general_title)
    val description = StringResources.getString(R.string.uikit2_sso_dialog_general_description)
    val negativeButtonText = StringResources.getString(R.string.uikit2_sso_dialog_general_negative_button)

    // The dialog gets no positive button text and a no-op positive handler. Its only working
    // button is the negative one, and that button sends a null action. onDismissRequest is passed
    // through unchanged.
    val onActionClick2 = remember(onAction) { { onAction.invoke(null) } }
    KasperskyAlertDialog(
        title = title,
        description = description,
        negativeButtonText = negativeButtonText,
        onDismissRequest = onDismissRequest,
        onPositiveButtonClick = {},
        onNegativeButtonClick = onActionClick2,
    )
}

/**
 * Errors are matched by the ordinal of UisErrorType, so reordering that enum changes which dialog
 * each error gets. Any ordinal not listed in a branch composes nothing. For example, ordinal 1
 * with the provider flag false shows the general dialog, and ordinal 14 shows no dialog at all.
 */
@Suppress("FunctionName")
@Composable
fun SsoErrorDialog(
    errorType: UisErrorType,
    providerType: AuthProviderType,
    isMyKasperskyProvider: Boolean = false,
    onAction: (Any?) -> Unit,
    onDismissRequest: () -> Unit,
) {
    // Branches follow the declaration order of UisErrorType.
    when (errorType.ordinal) {
        // Ordinals 4 and 5 share a single-button dialog. Its button sends a null action, while
        // tapping outside only calls onDismissRequest.
        4, 5 -> {
            val title = StringResources.getString(LocalMykStrings.current.singleButtonErrorTitle)
            val description = StringResources.getString(LocalMykStrings.current.singleButtonErrorDescription)
            val negativeButtonText = StringResources.getString(LocalMykStrings.current.singleButtonErrorButton)

            val onActionClick2 = remember(onAction) { { onAction.invoke(null) } }
            KasperskyAlertDialog(
                title = title,
                description = description,
                negativeButtonText = negativeButtonText,
                onDismissRequest = onDismissRequest,
                onPositiveButtonClick = {},
                onNegativeButtonClick = onActionClick2,
            )
        }

        // MFA required
        7 -> {
            // providerType is checked against ProviderType entries to pick a display name. Google
            // maps to the same string under both schemes. Any other provider throws
            // IllegalArgumentException during composition, so this branch has to be given one of
            // the listed providers.
            val authProviderName = when (providerType) {
                ProviderType.ActiveScheme.Facebook -> StringResources.getString(
                    R.string.uikit2_sso_dialog_mfa_required_description_facebook_auth_provider,
                )
                ProviderType.ActiveScheme.Yandex -> StringResources.getString(
                    R.string.uikit2_sso_dialog_mfa_required_description_yandex_auth_provider,
                )
                ProviderType.ActiveScheme.Google, ProviderType.AccountPortal.Google -> StringResources.getString(
                    R.string.uikit2_sso_dialog_mfa_required_description_google_auth_provider,
                )
                ProviderType.AccountPortal.Apple -> StringResources.getString(
                    R.string.uikit2_sso_dialog_mfa_required_description_apple_auth_provider,
                )
                ProviderType.AccountPortal.VK -> StringResources.getString(
                    R.string.uikit2_sso_dialog_mfa_required_description_vk_auth_provider,
                )
                else -> throw IllegalArgumentException("Unknown providerType = $providerType")
            }

            val title = StringResources.getString(LocalMykStrings.current.mfaRequiredTitle)
            // The same provider name fills both format arguments.
            val description = StringResources.getFormattedString(
                LocalMykStrings.current.mfaRequiredDescription,
                authProviderName,
                authProviderName,
            )
            val positiveButtonText = StringResources.getString(LocalMykStrings.current.mfaRequiredPositiveButton)
            val negativeButtonText = StringResources.getString(LocalMykStrings.current.mfaRequiredNegativeButton)

            // Both buttons send the same null action, so the caller cannot tell which button was
            // pressed. Only onDismissRequest keeps dismissal apart from the buttons.
            val onPositiveButtonClick = remember(onAction) { { onAction.invoke(null) } }
            val onNegativeButtonClick = remember(onAction) { { onAction.invoke(null) } }
            KasperskyAlertDialog(
                title = title,
                description = description,
                positiveButtonText = positiveButtonText,
                negativeButtonText = negativeButtonText,
                onDismissRequest = onDismissRequest,
                onPositiveButtonClick = onPositiveButtonClick,
                onNegativeButtonClick = onNegativeButtonClick,
            )
        }

        // Ordinal 8 uses the two-button error text and wires its callbacks the same way as the MFA
        // branch.
        8 -> {
            val title = StringResources.getString(LocalMykStrings.current.twoButtonErrorTitle)
            val description = StringResources.getString(LocalMykStrings.current.twoButtonErrorDescription)
            val positiveButtonText = StringResources.getString(LocalMykStrings.current.twoButtonErrorPositiveButton)
            val negativeButtonText = StringResources.getString(LocalMykStrings.current.twoButtonErrorNegativeButton)

            val onPositiveButtonClick = remember(onAction) { { onAction.invoke(null) } }
            val onNegativeButtonClick = remember(onAction) { { onAction.invoke(null) } }
            KasperskyAlertDialog(
                title = title,
                description = description,
                positiveButtonText = positiveButtonText,
                negativeButtonText = negativeButtonText,
                onDismissRequest = onDismissRequest,
                onPositiveButtonClick = onPositiveButtonClick,
                onNegativeButtonClick = onNegativeButtonClick,
            )
        }

        // Ordinal 1 gets its own two-button dialog only when the provider flag is true.
        1 -> {
            if (isMyKasperskyProvider) {
                val title = StringResources.getString(LocalMykStrings.current.myKasperskyProviderErrorTitle)
                val description = StringResources.getString(LocalMykStrings.current.myKasperskyProviderErrorDescription)
                val positiveButtonText = StringResources.getString(
                    LocalMykStrings.current.myKasperskyProviderErrorPositiveButton,
                )
                val negativeButtonText = StringResources.getString(
                    LocalMykStrings.current.myKasperskyProviderErrorNegativeButton,
                )

                val onPositiveButtonClick = remember(onAction) { { onAction.invoke(null) } }
                val onNegativeButtonClick = remember(onAction) { { onAction.invoke(null) } }
                KasperskyAlertDialog(
                    title = title,
                    description = description,
                    positiveButtonText = positiveButtonText,
                    negativeButtonText = negativeButtonText,
                    onDismissRequest = onDismissRequest,
                    onPositiveButtonClick = onPositiveButtonClick,
                    onNegativeButtonClick = onNegativeButtonClick,
                )
            } else {
                // When the flag is false, the arguments are passed by position in the order
                // onAction, onDismissRequest, and the general error dialog is shown.
                SsoGeneralErrorDialog(onAction, onDismissRequest)
            }
        }

        // All of these ordinals share the general error dialog, and any ordinal not listed
        // composes nothing.
        0, 2, 3, 6, 9, 10, 11, 12, 13 -> SsoGeneralErrorDialog(onAction, onDismissRequest)

        else -> Unit
    }
}
