package com.dorrarex.platform.components.myk.auth.dialog.auth.ui

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition

import com.dorrarex.platform.components.uikit.compose.widgets.dialogs.AuthorizationDialog

import app.core.TitledResult
import com.dorrarex.platform.components.myk.auth.common.LocalMykAnimations

@Composable
fun AuthDialog(type: TitledResult, modifier: Modifier = Modifier)
{
	// The animation comes from the host's composition local (the wizard configuration's animations),
	// and null leaves the dialog without one: it draws its spinner.
	val loadingAnimation = LocalMykAnimations.current.rawIdLoading
	// The loading animation is shown only when the host supplies one
	val composable: (@Composable () -> Unit)? = if (loadingAnimation == null) null else {
		{
			// The composition is remembered across recompositions and stays null until loaded, so
			// the first frames draw nothing.
			val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(loadingAnimation))
			// With Int.MAX_VALUE iterations the loader keeps looping for as long as the dialog
			// stays on screen.
			LottieAnimation(composition, modifier.size(80.dp), iterations = Int.MAX_VALUE)
		}
	}
	AuthorizationDialog(type, {}, composable)
}
