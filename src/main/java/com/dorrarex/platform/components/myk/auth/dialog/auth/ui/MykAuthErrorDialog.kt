/*
 * Turns a sign-in wizard error type into the UI kit's error dialog model and shows it. Titles,
 * texts and button labels come from the strings provided through LocalMykStrings. An unknown error
 * becomes a general dialog that carries its error code, and isAlternative picks which of two
 * string sets it uses.
 */
package com.dorrarex.platform.components.myk.auth.dialog.auth.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import com.dorrarex.platform.components.myk.auth.common.LocalMykStrings
import com.dorrarex.platform.components.myk.auth.dialog.auth.model.BadCertificate
import com.dorrarex.platform.components.myk.auth.dialog.auth.model.EmailAlreadyExists
import com.dorrarex.platform.components.myk.auth.dialog.auth.model.NoConnection
import com.dorrarex.platform.components.myk.auth.dialog.auth.model.PasswordBlackListed
import com.dorrarex.platform.components.uikit.compose.widgets.dialogs.AuthErrorDialog
import com.dorrarex.platform.components.uikit.compose.widgets.dialogs.AuthErrorDialogType
import com.dorrarex.platform.components.uikit.compose.widgets.dialogs.BadCertificate as BadCertificateDialog
import com.dorrarex.platform.components.uikit.compose.widgets.dialogs.EmailAlreadyExistsDialog
import com.dorrarex.platform.components.uikit.compose.widgets.dialogs.ErrorDialogAction
import com.dorrarex.platform.components.uikit.compose.widgets.dialogs.GeneralErrorDialog
import com.dorrarex.platform.components.uikit.compose.widgets.dialogs.NoConnectionDialog
import com.dorrarex.platform.components.uikit.compose.widgets.dialogs.PasswordBlackListed as PasswordBlackListedDialog

import app.core.MykAuthErrorDialogType
import app.core.MykAuthErrorDialogTypeUnknown

@Composable
fun MykAuthErrorDialog(dialogType: MykAuthErrorDialogType, onActionClick: (value: ErrorDialogAction) -> Unit, onDismissRequest: () -> Unit)
{
	val strings = LocalMykStrings
	// Read once here so that every branch takes its texts from the same provided strings.
	val strings2 = strings.current
	val authErrorDialogType: AuthErrorDialogType = when (dialogType)
	{
		// These two cases pass no strings from here; the UI kit's objects are used as they are.
		BadCertificate -> BadCertificateDialog
		EmailAlreadyExists -> EmailAlreadyExistsDialog(strings2.emailAlreadyExistsTitle, strings2.emailAlreadyExistsText, strings2.emailAlreadyExistsFirstButton, strings2.emailAlreadyExistsSecondButton)
		NoConnection -> NoConnectionDialog(strings2.noConnectionTitle, strings2.noConnectionText)
		PasswordBlackListed -> PasswordBlackListedDialog
		is MykAuthErrorDialogTypeUnknown -> {
			// The alternative set swaps the title, body and primary label, and its second button
			// is the show-details label, not the regular secondary one.
			if (dialogType.isAlternative) {
				GeneralErrorDialog(dialogType.errorCode, strings2.mykErrorDialogTitleAlternative, strings2.mykErrorDialogBodyAlternative, strings2.mykErrorDialogActionAlternativePrimary, strings2.mykErrorDialogActionShowDetails)
			} else {
				GeneralErrorDialog(dialogType.errorCode, strings2.mykErrorDialogTitle, strings2.mykErrorDialogBody, strings2.mykErrorDialogActionPrimary, strings2.mykErrorDialogActionSecondary)
			}
		}
	}
	// Every action also closes the dialog
	val onAction = remember(onActionClick, onDismissRequest) {
		{ action: ErrorDialogAction -> onActionClick.invoke(action); onDismissRequest() }
	}
	// Dismissal goes to the dialog as it is, not through the wrapper that reports an action.
	AuthErrorDialog(authErrorDialogType, onAction, onDismissRequest)
}
