/*
 * Renders the sign-up screen with Jetpack Compose and connects it to a store-driven component.
 * MykSignUpScreen collects the store's state and passes its fields down. It turns each user action
 * into an intent delivered through store.accept. InnerSignUpScreen only receives email and region
 * and reports changes back through callbacks. It keeps its own UI state for error display, the
 * sign-up enabled flag and the checkbox, saved with rememberSaveable so it survives recreation.
 * The component's child slot is composed after the screen, and only when a child is active.
 */
package com.dorrarex.platform.components.myk.auth.main.signup.ui

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.core.AgreementClicked
import app.core.BackClicked
import app.core.EmailChanged
import app.core.MykDesign
import com.dorrarex.platform.components.myk.auth.main.signup.component.MykSignUpComponent
import app.core.Region
import app.core.SelectRegionClicked
import app.core.SignUpClicked
import app.core.isValidEmail
import app.core.stringResource
import com.arkivanov.decompose.extensions.compose.subscribeAsState
import com.dorrarex.platform.components.myk.auth.common.LocalMykStrings
import com.dorrarex.platform.components.myk.auth.common.ui.MykTopAppBar
import com.dorrarex.platform.components.myk.auth.main.common.utils.RegionSelector
import com.dorrarex.platform.components.uikit.compose.theme.UikitTheme
import com.dorrarex.platform.components.uikit.compose.widgets.UikitButton
import com.dorrarex.platform.components.uikit.compose.widgets.UikitCheckbox
import com.dorrarex.platform.components.uikit.compose.widgets.UikitTextField

@Composable
public fun MykSignUpScreen(component: MykSignUpComponent, modifier: Modifier = Modifier) {
	// The store is the single sink for user intents. Each new value on its stateFlow recomposes
	// the screen with fresh email, region and error data.
	val store = component.store
	val state by store.stateFlow.collectAsState()

	// The system back gesture sends the same BackClicked intent as the toolbar arrow, so both
	// paths behave identically.
	BackHandler { store.accept(BackClicked) }

	InnerSignUpScreen(
		onSignUpClick = { email, region, isChecked ->
			store.accept(SignUpClicked(email, region, isChecked))
		},
		modifier = modifier,
		email = state.email,
		emailError = state.emailError,
		regionIsLoading = state.regionIsLoading,
		region = state.region,
		isRegionPreselected = state.isRegionPreselected,
		showAgreement = state.showAgreement,
		onAgreementClick = { store.accept(AgreementClicked) },
		onBackClick = { store.accept(BackClicked) },
		onSelectRegionClick = { store.accept(SelectRegionClicked) },
		onEmailChange = { store.accept(EmailChanged(it)) }
	) {
		// The slot is subscribed inside the trailing content lambda, so a change to the active
		// child recomposes only this block.
		val childSlot by component.childSlot.subscribeAsState()
		// When no child is active, child is null and nothing is drawn.
		childSlot.child?.instance?.Content(Modifier)
	}
}

/**
 * Shows the screen with a filled email and the agreement text, using no-op callbacks.
 */
@Preview
@Composable
private fun SignUpScreenPreview() {
	UikitTheme {
		InnerSignUpScreen(
			onSignUpClick = { _, _, _ -> },
			email = "user@mail.example",
			showAgreement = true
		)
	}
}

/**
 * Shows the tablet layout with an email error passed in.
 */
@Preview(device = Devices.TABLET)
@Composable
private fun SignUpScreenPreviewTabletPreview() {
	UikitTheme {
		InnerSignUpScreen(
			onSignUpClick = { _, _, _ -> },
			email = "user@mail.example",
			emailError = "error"
		)
	}
}

/**
 * Draws the sign-up form and derives its local UI state from the passed values. The email and
 * region are never stored locally: typing goes out through onEmailChange and returns as the email
 * parameter. Both the Create account button and the keyboard Done action call onSignUpClick with
 * the current checkbox value.
 */
@Composable
private fun InnerSignUpScreen(
	onSignUpClick: (email: String, region: Region?, isChecked: Boolean) -> Unit,
	modifier: Modifier = Modifier,
	email: String,
	emailError: String? = null,
	regionIsLoading: Boolean = false,
	region: Region? = null,
	isRegionPreselected: Boolean = false,
	showAgreement: Boolean = false,
	onAgreementClick: () -> Unit = {},
	onBackClick: () -> Unit = {},
	onSelectRegionClick: () -> Unit = {},
	onEmailChange: (String) -> Unit = {},
	content: @Composable () -> Unit = {}
) {
	var hasBeenTouched by rememberSaveable { mutableStateOf(false) }
	// Error visibility is kept apart from emailError so the message stays shown until the user
	// types a valid address. It does not disappear just because the store's value changes.
	var showErrorEmail by rememberSaveable { mutableStateOf(false) }
	var errorEmail by rememberSaveable { mutableStateOf("") }
	// The flag is written only by the LaunchedEffect below, so it catches up with new inputs after
	// composition rather than during it.
	var signUpEnabled by rememberSaveable { mutableStateOf(false) }
	// Starts Off, and the value survives configuration changes.
	var checkboxState by rememberSaveable { mutableStateOf(ToggleableState.Off) }
	val focusManager = LocalFocusManager.current
	val emailInteractionSource = remember { MutableInteractionSource() }

	// Hides a shown error as soon as the typed email becomes valid
	fun onEmailChanged(newEmail: String) {
		if (showErrorEmail && isValidEmail(newEmail)) {
			showErrorEmail = false
			errorEmail = ""
		}
		onEmailChange(newEmail)
	}

	// Reruns whenever any of the three inputs changes. For example, a valid email plus a loaded
	// region gives true, while a null region or regionIsLoading = true gives false.
	LaunchedEffect(email, region, regionIsLoading) {
		signUpEnabled = isValidEmail(email) && region != null && !regionIsLoading
	}
	// Keyed on the error value, so a repeat of the same message does not rerun this block. A null
	// or empty value leaves the current error as it is.
	LaunchedEffect(emailError) {
		if (!emailError.isNullOrEmpty()) {
			showErrorEmail = true
			errorEmail = emailError
		}
	}

	Scaffold(
		modifier = modifier,
		topBar = {
			MykTopAppBar(
				title = {},
				navigationIcon = {
					IconButton(onClick = { onBackClick() }) {
						Icon(
							imageVector = Icons.AutoMirrored.Filled.ArrowBack,
							contentDescription = null
						)
					}
				}
			)
		}
	) { innerPadding ->
		Column(
			modifier = Modifier
				.fillMaxSize()
				.verticalScroll(rememberScrollState())
				.padding(innerPadding)
				.padding(horizontal = 24.dp)
				.testTag("myk_sing_up_screen")
		) {
			Text(
				text = stringResource(LocalMykStrings.current.signUpTitle),
				style = MykDesign.typography.headline
			)
			UikitTextField(
				value = email,
				onValueChange = ::onEmailChanged,
				modifier = Modifier
					.fillMaxWidth()
					.onFocusChanged {
						if (it.isFocused) {
							hasBeenTouched = true
						}
					}
					.padding(top = 24.dp)
					.testTag("email_field"),
				label = {
					Text(text = stringResource(LocalMykStrings.current.email))
				},
				isError = showErrorEmail,
				errorText = errorEmail,
				keyboardOptions = KeyboardOptions(
					keyboardType = KeyboardType.Email,
					imeAction = ImeAction.Done
				),
				keyboardActions = KeyboardActions(onDone = {
					if (signUpEnabled) {
						// Clearing focus dismisses the keyboard before submission. The
						// signUpEnabled check keeps Done in step with the button's enabled state.
						focusManager.clearFocus()
						onSignUpClick(email, region, checkboxState == ToggleableState.On)
					}
				}),
				singleLine = true,
				interactionSource = emailInteractionSource
			)
			// A preselected region hides the title and selector, but the region is still sent with
			// onSignUpClick.
			if (!isRegionPreselected) {
				Text(
					text = stringResource(LocalMykStrings.current.signUpRegionTitle),
					modifier = Modifier.padding(top = 8.dp),
					style = MykDesign.typography.subtitle
				)
				RegionSelector(
					modifier = Modifier
						.fillMaxWidth()
						.padding(top = 16.dp)
						.testTag("region_select"),
					isLoading = regionIsLoading,
					region = region,
					onClick = { onSelectRegionClick() }
				)
			}
			// The consent row appears only once sign-up is possible. When hidden, its state is
			// kept and still sent.
			AnimatedVisibility(
				visible = signUpEnabled,
				enter = fadeIn(),
				exit = fadeOut()
			) {
				Row(
					modifier = Modifier.padding(top = 16.dp)
				) {
					// The checkbox and its label text both flip the same saved state between On
					// and Off.
					UikitCheckbox(
						state = checkboxState,
						onCheckedChange = {
							checkboxState = if (checkboxState == ToggleableState.Off) ToggleableState.On else ToggleableState.Off
						}
					)
					Text(
						text = AnnotatedString(stringResource(LocalMykStrings.current.signUpCheckbox)),
						modifier = Modifier
							.testTag("check_box")
							.padding(start = 16.dp)
							.clickable {
								checkboxState = if (checkboxState == ToggleableState.Off) ToggleableState.On else ToggleableState.Off
							},
						style = UikitTheme.typography.caption
					)
				}
			}
			Spacer(modifier = Modifier.weight(1f))
			if (showAgreement) {
				// The HTML string's links are drawn in the link color. Clicking any link calls
				// onAgreementClick instead of opening the link target.
				Text(
					text = AnnotatedString.fromHtml(
						htmlString = stringResource(LocalMykStrings.current.signUpAgreement),
						linkStyles = TextLinkStyles(style = SpanStyle(color = MykDesign.colors.link)),
						linkInteractionListener = { onAgreementClick() }
					),
					modifier = Modifier
						.align(Alignment.CenterHorizontally)
						.padding(vertical = 12.dp)
						.testTag("statement"),
					color = MykDesign.colors.text,
					textAlign = TextAlign.Center,
					style = MykDesign.typography.body
				)
			}
			// Clears focus to close the keyboard, then submits. It reports the checkbox as true
			// only when its state is On.
			UikitButton(
				text = stringResource(LocalMykStrings.current.signUpCreateAccount),
				onClick = {
					focusManager.clearFocus()
					onSignUpClick(email, region, checkboxState == ToggleableState.On)
				},
				modifier = Modifier
					.fillMaxWidth()
					.padding(bottom = 24.dp)
					.testTag("create_account"),
				enabled = signUpEnabled
			)
		}
	}
	// Composed after the Scaffold, so the child content is drawn after the form.
	content()
}
