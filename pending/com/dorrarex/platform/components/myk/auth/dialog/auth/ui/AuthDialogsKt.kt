package com.dorrarex.platform.components.myk.auth.dialog.auth.ui

import androidx.compose.foundation.layout.w
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember

import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.rememberLottieComposition

import com.dorrarex.platform.components.myk.auth.common.MykAnimationsHolder
import com.dorrarex.platform.components.myk.auth.common.MykStringsHolder
import com.dorrarex.platform.components.myk.auth.dialog.auth.model.BadCertificate
import com.dorrarex.platform.components.myk.auth.dialog.auth.model.EmailAlreadyExists
import com.dorrarex.platform.components.myk.auth.dialog.auth.model.NoConnection
import com.dorrarex.platform.components.myk.auth.dialog.auth.model.PasswordBlackListed
import com.dorrarex.platform.components.uikit.compose.widgets.dialogs.AuthErrorDialog
import com.dorrarex.platform.components.uikit.compose.widgets.dialogs.AuthErrorDialogType
import com.dorrarex.platform.components.uikit.compose.widgets.dialogs.AuthorizationDialog
import com.dorrarex.platform.components.uikit.compose.widgets.dialogs.BadCertificateDialog
import com.dorrarex.platform.components.uikit.compose.widgets.dialogs.EmailAlreadyExistsDialog
import com.dorrarex.platform.components.uikit.compose.widgets.dialogs.ErrorDialogAction
import com.dorrarex.platform.components.uikit.compose.widgets.dialogs.GeneralErrorDialog
import com.dorrarex.platform.components.uikit.compose.widgets.dialogs.NoConnectionDialog
import com.dorrarex.platform.components.uikit.compose.widgets.dialogs.PasswordBlackListedDialog

import app.core.ModifierCompanion
import app.core.MykAuthErrorDialogType
import app.core.MykAuthErrorDialogTypeUnknown
import app.core.RawResourceSpec
import app.core.TitledResult
import app.core.UiModifier

@Composable
fun AuthDialog(type: TitledResult, modifier: UiModifier = ModifierCompanion.Empty)
{
	// The animation comes from the host's composition local, and null leaves the dialog without
	// one.
	val loadingAnimation = MykAnimationsHolder.LocalAnimations.current.loadingAnimation
	// The loading animation is shown only when the host supplies one
	val composable: (@Composable () -> Unit)? = if (loadingAnimation == null) null else {
		{
			// The composition is remembered across recompositions and stays null until loaded, so
			// the first frames draw nothing.
			val composition by rememberLottieComposition(RawResourceSpec(loadingAnimation))
			// With Int.MAX_VALUE iterations the loader keeps looping for as long as the dialog
			// stays on screen.
			LottieAnimation(composition, w.n(modifier, 80f), iterations = Int.MAX_VALUE)
		}
	}
	AuthorizationDialog(type, {}, composable)
}
