/*
 * Shows the data provision statement dialog and routes its three user actions to callbacks. The
 * message is parsed from an HTML string resource so its link is clickable and tinted with the
 * theme's link colour. mykStatementRequestDialogContent only wires this dialog to a component's
 * callbacks.
 */
package com.dorrarex.platform.components.myk.auth.activation.myklicenses.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.fromHtml
import com.dorrarex.platform.components.myk.auth.activation.myklicenses.component.DefaultMykStatementRequestDialogComponent
import com.dorrarex.platform.components.myk.auth.presentation.R
import com.dorrarex.platform.components.uikit.compose.theme.UiKitTheme
import com.dorrarex.platform.components.uikit.compose.widgets.dialogs.KasperskyAlertDialog

/**
 * The data provision statement the user accepts before a licence of the account is used: the statement's link in the
 * message opens it ([onAgreementClick]); Accept confirms, Cancel and dismissal decline.
 */
@Composable
internal fun mykStatementRequestDialog(
    onDismissButtonClick: () -> Unit = {},
    onConfirmButtonClick: () -> Unit = {},
    onAgreementClick: () -> Unit = {},
) {
    // Cancel and dismissal both call onDismissButtonClick, so backing out is handled exactly like
    // declining; the link listener ignores which link was tapped, so any link in the message calls
    // onAgreementClick; each callback defaults to doing nothing.
    KasperskyAlertDialog(
        title = stringResource(R.string.platform__myk__auth__activation__license_activation_myk_statement_request_title),
        message = AnnotatedString.fromHtml(
            htmlString = stringResource(R.string.platform__myk__auth__activation__license_activation_myk_statement_request_message),
            linkStyles = TextLinkStyles(style = SpanStyle(color = UiKitTheme.colors.link)),
            linkInteractionListener = { onAgreementClick() },
        ),
        positiveButton = stringResource(R.string.platform__myk__auth__activation__license_activation_myk_statement_request_positive_button),
        negativeButton = stringResource(R.string.platform__myk__auth__activation__license_activation_myk_statement_request_negative_button),
        onDismissRequest = onDismissButtonClick,
        onPositiveButtonClicked = onConfirmButtonClick,
        onNegativeButtonClicked = onDismissButtonClick,
    )
}

/** The statement dialog of [component], with its three callbacks. */
@Composable
internal fun mykStatementRequestDialogContent(component: DefaultMykStatementRequestDialogComponent) {
    // The component's callbacks are passed unchanged, so what each action does is decided entirely
    // by DefaultMykStatementRequestDialogComponent.
    mykStatementRequestDialog(
        onDismissButtonClick = component.onDismissButtonClick,
        onConfirmButtonClick = component.onConfirmButtonClick,
        onAgreementClick = component.onAgreementClick,
    )
}
