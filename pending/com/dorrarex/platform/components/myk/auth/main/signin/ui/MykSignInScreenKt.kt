/*
 * Draws a sign-in screen in Compose and wires it to an MVI store. MykSignInScreen collects the
 * store's state flow, passes each state field down to InnerSignInScreen, and turns every UI
 * callback into an intent sent through store.accept. InnerSignInScreen gets email and password as
 * parameters and reports edits through callbacks. Its own saveable state only tracks error flags,
 * password visibility and whether sign-in is enabled. Password focus is a handshake: the store
 * raises passwordFocusRequested, the screen moves focus once the lifecycle is RESUMED, then
 * reports back so the store can clear the flag. Two previews render the screen with empty fields
 * on a phone and on a tablet.
 */
package com.dorrarex.platform.components.myk.auth.main.signin.ui

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Column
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
import androidx.compose.material.icons.filled.QrCodeScanner
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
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
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.currentStateAsState
import app.core.AgreementClicked
import app.core.BackClicked
import app.core.BadCredentialsVisibilityChanged
import app.core.CreateAccountClicked
import app.core.EmailChanged
import app.core.ForgotPasswordClicked
import app.core.MykSignInComponent
import app.core.PasswordChanged
import app.core.PasswordFocusRequestChanged
import app.core.QrClicked
import app.core.SignInClicked
import com.arkivanov.decompose.extensions.compose.subscribeAsState
import com.arkivanov.mvikotlin.extensions.coroutines.stateFlow
import com.dorrarex.platform.components.myk.auth.common.LocalMykAuthStrings
import com.dorrarex.platform.components.myk.auth.common.ui.MykAuthTopBar
import com.dorrarex.platform.components.uikit.compose.theme.UiKitTheme
import com.dorrarex.platform.components.uikit.compose.widgets.UiKitLinkButton
import com.dorrarex.platform.components.uikit.compose.widgets.UiKitPrimaryButton
import com.dorrarex.platform.components.uikit.compose.widgets.UiKitSecondaryButton
import com.dorrarex.platform.components.uikit.compose.widgets.UiKitTextField

/**
 * Connects the component's store to the stateless screen. State flows down as plain values and
 * user actions flow back up as store intents, so InnerSignInScreen never touches the store itself.
 */
@Composable
internal fun MykSignInScreen(
    component: MykSignInComponent,
    modifier: Modifier = Modifier
) {
    val store = component.store
    // collectAsState re-reads the store's current state on every emission, so each new state
    // recomposes the screen with fresh field values.
    val state by store.stateFlow.collectAsState()

    // Each lambda maps one UI event to one intent. Focus-related callbacks send false, which lets
    // the store clear a one-shot flag that the screen has already acted on.
    InnerSignInScreen(
        modifier = modifier,
        email = state.email,
        password = state.password,
        titleError = state.titleError,
        showBadCredentials = state.showBadCredentials,
        qrScanEnabled = state.qrScanEnabled,
        showForgotPassword = state.showForgotPassword,
        showAgreement = state.showAgreement,
        showBackArrow = state.showBackArrow,
        passwordFocusRequested = state.passwordFocusRequested,
        onBackClick = { store.accept(BackClicked) },
        onAgreementClick = { store.accept(AgreementClicked) },
        onTextFieldFocus = { store.accept(BadCredentialsVisibilityChanged(false)) },
        onPasswordFocusRequest = { store.accept(PasswordFocusRequestChanged(false)) },
        onQrClick = { store.accept(QrClicked) },
        onSignInClick = { email, password -> store.accept(SignInClicked(email, password)) },
        onForgotPasswordClick = { store.accept(ForgotPasswordClicked(it)) },
        onCreateAccountClick = { store.accept(CreateAccountClicked) },
        onEmailChange = { store.accept(EmailChanged(it)) },
        onPasswordChange = { store.accept(PasswordChanged(it)) }
    ) {
        // Renders the child currently held in the component's slot, if any
        val slot by component.childSlot.subscribeAsState()
        slot.child?.instance?.Content(Modifier)
    }
}

/**
 * Every input is a plain value or lambda, so the previews can call it without a store.
 * onSignInClick is the only callback without a default. The content slot is composed after the
 * Scaffold rather than inside it.
 */
@Composable
internal fun InnerSignInScreen(
    modifier: Modifier = Modifier,
    email: String,
    password: String,
    titleError: String?,
    showBadCredentials: Boolean,
    qrScanEnabled: Boolean,
    showForgotPassword: Boolean,
    showAgreement: Boolean,
    showBackArrow: Boolean,
    passwordFocusRequested: Boolean,
    onBackClick: () -> Unit = {},
    onAgreementClick: () -> Unit = {},
    onTextFieldFocus: () -> Unit = {},
    onPasswordFocusRequest: () -> Unit = {},
    onQrClick: () -> Unit = {},
    onSignInClick: (String, String) -> Unit,
    onForgotPasswordClick: (String) -> Unit = {},
    onCreateAccountClick: () -> Unit = {},
    onEmailChange: (String) -> Unit = {},
    onPasswordChange: (String) -> Unit = {},
    content: @Composable () -> Unit = {}
) {
    // A single requester, attached to the password field, is shared by the email field's IME Next
    // action and by the LaunchedEffect below.
    val focusRequester = remember { FocusRequester() }
    // Passed to the email field so its focus state can be observed through
    // collectIsFocusedAsState.
    val emailInteractionSource = remember { MutableInteractionSource() }
    val passwordInteractionSource = remember { MutableInteractionSource() }

    // Set the first time the email field gains focus, and kept across configuration changes by
    // rememberSaveable.
    var hasBeenTouched by rememberSaveable { mutableStateOf(false) }
    var showErrorEmail by rememberSaveable { mutableStateOf(false) }
    var showErrorPassword by rememberSaveable { mutableStateOf(false) }
    val errorEmail by rememberSaveable { mutableStateOf("") }
    val errorPassword by rememberSaveable { mutableStateOf("") }
    var showPassword by rememberSaveable { mutableStateOf(false) }
    // Saved, but reassigned from email and password on every composition, so the saved value is
    // replaced straight away.
    var signInEnabled by rememberSaveable { mutableStateOf(false) }

    // Lifecycle state is exposed as Compose state, so the focus effect restarts whenever the
    // screen moves between lifecycle states.
    val lifecycleState by LocalLifecycleOwner.current.lifecycle.currentStateAsState()

    val emailFocused by emailInteractionSource.collectIsFocusedAsState()
    val passwordFocused by passwordInteractionSource.collectIsFocusedAsState()

    // This runs during composition. When the store reports bad credentials, both fields are marked
    // as errors. For example, a failed sign-in while the password field still has focus sets both
    // flags, then sends BadCredentialsVisibilityChanged(false). The store's flag drops, but the
    // local error flags stay true until the user edits a field.
    if (showBadCredentials) {
        showErrorEmail = true
        showErrorPassword = true
        if (emailFocused || passwordFocused) {
            onTextFieldFocus()
        }
    }
    // Derived on every composition. For example, email "a" with password " " gives false, because
    // a password of only spaces is blank.
    signInEnabled = email.isNotBlank() && password.isNotBlank()

    // Editing a field hides its error
    fun onEmailChanged(value: String) {
        // Clears only this field's error. A bad-credentials error on the password field stays
        // until the password itself is edited.
        showErrorEmail = false
        onEmailChange(value)
    }

    // Same as the email version: hides only the password error, then forwards the new value.
    fun onPasswordChanged(value: String) {
        showErrorPassword = false
        onPasswordChange(value)
    }

    // Move focus to the password field once the screen is resumed and focus was requested
    LaunchedEffect(lifecycleState, passwordFocusRequested) {
        // Keying on both values means a request raised while the screen is paused still runs when
        // it resumes. Calling onPasswordFocusRequest afterwards lets the store clear the flag, so
        // a later resume does not grab focus again.
        if (lifecycleState == Lifecycle.State.RESUMED && passwordFocusRequested) {
            focusRequester.requestFocus()
            onPasswordFocusRequest()
        }
    }

    // The top bar has an empty title and only an optional navigation icon.
    Scaffold(
        modifier = modifier,
        topBar = {
            MykAuthTopBar(
                title = {},
                navigationIcon = {
                    if (showBackArrow) {
                        // The back arrow exists only when showBackArrow is true; otherwise the
                        // navigation slot is left empty.
                        IconButton(onClick = { onBackClick() }) {
                            Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                        }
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
                .testTag("myk_sing_in_screen")
        ) {
            // Both title strings are resource ids looked up from LocalMykAuthStrings, so the text
            // depends on the strings object provided higher in the tree.
            Text(
                text = stringResource(LocalMykAuthStrings.current.signInTitle),
                style = MaterialTheme.typography.headlineLarge
            )
            Text(
                text = stringResource(LocalMykAuthStrings.current.signInSubtitle),
                modifier = Modifier
                    .padding(top = 8.dp)
                    .testTag("sign_in_subtitle"),
                color = MaterialTheme.colorScheme.onPrimary,
                style = MaterialTheme.typography.bodyLarge
            )
            // The title error line is shown only for a non-null message, directly under the
            // subtitle.
            if (titleError != null) {
                Text(
                    text = titleError,
                    modifier = Modifier.padding(top = 4.dp),
                    color = MaterialTheme.colorScheme.secondary,
                    style = MaterialTheme.typography.titleMedium
                )
            }

            // Email edits go through onEmailChanged, so typing clears the email error before the
            // value reaches the store.
            UiKitTextField(
                value = email,
                onValueChange = ::onEmailChanged,
                modifier = Modifier
                    .fillMaxWidth()
                    .onFocusChanged {
                        // Marks the screen as touched on the first focus gain only; it never
                        // resets to false.
                        if (it.isFocused) {
                            hasBeenTouched = true
                        }
                    }
                    .padding(top = 16.dp)
                    .testTag("email_field"),
                label = { Text(text = stringResource(LocalMykAuthStrings.current.emailHint)) },
                trailingIcon = {
                    if (qrScanEnabled) {
                        // The QR scanner button is in the trailing slot only when qrScanEnabled is
                        // true; otherwise the field has no trailing icon.
                        IconButton(
                            onClick = { onQrClick() },
                            modifier = Modifier.testTag("qr_code_icon")
                        ) {
                            Icon(imageVector = Icons.Filled.QrCodeScanner, contentDescription = null)
                        }
                    }
                },
                isError = showErrorEmail,
                errorText = errorEmail,
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Email,
                    imeAction = ImeAction.Next
                ),
                keyboardActions = KeyboardActions(onNext = { focusRequester.requestFocus() }),
                singleLine = true,
                interactionSource = emailInteractionSource
            )

            // The shared focusRequester is attached here, so both the email field's Next action
            // and the focus effect land on this field.
            UiKitTextField(
                value = password,
                onValueChange = ::onPasswordChanged,
                modifier = Modifier
                    .fillMaxWidth()
                    .focusRequester(focusRequester)
                    .testTag("password_field"),
                label = { Text(text = stringResource(LocalMykAuthStrings.current.passwordHint)) },
                trailingIcon = {
                    if (showPassword) {
                        // Toggling showPassword swaps both this icon and the visual transformation
                        // below, switching between masked and plain text.
                        IconButton(onClick = { showPassword = false }) {
                            Icon(imageVector = Icons.Filled.VisibilityOff, contentDescription = null)
                        }
                    } else {
                        IconButton(onClick = { showPassword = true }) {
                            Icon(imageVector = Icons.Filled.Visibility, contentDescription = null)
                        }
                    }
                },
                isError = showErrorPassword,
                errorText = errorPassword,
                visualTransformation = if (showPassword) VisualTransformation.None else PasswordVisualTransformation(),
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Password,
                    imeAction = ImeAction.Done
                ),
                keyboardActions = KeyboardActions(onDone = {
                    if (signInEnabled) {
                        // The keyboard Done action submits only when signInEnabled is true, the
                        // same rule that enables the primary button.
                        onSignInClick(email, password)
                    }
                }),
                singleLine = true,
                interactionSource = passwordInteractionSource
            )

            // The forgot-password link sends the email as currently typed, which may be empty.
            if (showForgotPassword) {
                UiKitLinkButton(
                    text = stringResource(LocalMykAuthStrings.current.signInForgotPassword),
                    onClick = { onForgotPasswordClick(email) },
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(top = 8.dp)
                )
            }

            Spacer(modifier = Modifier.weight(1f))

            if (showAgreement) {
                // Builds link spans from the HTML string resource. Because a
                // linkInteractionListener is given, tapping any link calls onAgreementClick
                // instead of the default link handling.
                val agreement = AnnotatedString.fromHtml(
                    htmlString = stringResource(LocalMykAuthStrings.current.signInAgreement),
                    linkStyles = TextLinkStyles(style = SpanStyle(color = MaterialTheme.colorScheme.onPrimaryContainer)),
                    linkInteractionListener = { onAgreementClick() }
                )
                Text(
                    text = agreement,
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(vertical = 12.dp)
                        .testTag("legal_button"),
                    color = MaterialTheme.colorScheme.onPrimary,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodySmall
                )
            }

            // Enabled only when both fields are non-blank. It submits the current email and
            // password exactly as typed, with no trimming.
            UiKitPrimaryButton(
                text = stringResource(LocalMykAuthStrings.current.signInButton),
                onClick = { onSignInClick(email, password) },
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag("sing_in_button"),
                enabled = signInEnabled
            )

            // The bottom padding keeps this last button clear of the scroll end.
            UiKitSecondaryButton(
                text = stringResource(LocalMykAuthStrings.current.signInCreateAccount),
                onClick = { onCreateAccountClick() },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp, bottom = 24.dp)
                    .testTag("create_account")
            )
        }
    }

    // Composed after the Scaffold in the same parent. MykSignInScreen uses this slot for the child
    // held in the component's slot.
    content()
}

@Composable
@Preview
private fun SignInScreenPreview() {
    // Phone preview with empty fields and every optional element switched on: QR icon,
    // forgot-password link, agreement text and back arrow.
    UiKitTheme {
        InnerSignInScreen(
            email = "",
            password = "",
            titleError = null,
            showBadCredentials = false,
            qrScanEnabled = true,
            showForgotPassword = true,
            showAgreement = true,
            showBackArrow = true,
            passwordFocusRequested = false,
            onSignInClick = { _, _ -> }
        )
    }
}

@Composable
@Preview(device = Devices.TABLET)
private fun SignInScreenPreviewTabletPreview() {
    // Same inputs as the phone preview, rendered on a tablet-sized device to check the layout at a
    // larger width.
    UiKitTheme {
        InnerSignInScreen(
            email = "",
            password = "",
            titleError = null,
            showBadCredentials = false,
            qrScanEnabled = true,
            showForgotPassword = true,
            showAgreement = true,
            showBackArrow = true,
            passwordFocusRequested = false,
            onSignInClick = { _, _ -> }
        )
    }
}
