/*
 * Renders the email-and-password sign-in form and connects it to an MVIKotlin store.
 * InnerSignInScreen gets email and password as parameters and sends every edit out through
 * callbacks. It keeps only local saveable flags for error display, password visibility and whether
 * the user has edited a field, and it recomputes these from the inputs on each recomposition.
 * MykSignInScreen collects the store's state flow, maps its fields onto those parameters, and
 * turns each callback into an intent passed to store.accept. Password focus is a round trip: the
 * store sets passwordFocusRequested, the screen focuses the field once the lifecycle is RESUMED,
 * and then it sends PasswordFocusEvent(false) back.
 */
package com.dorrarex.platform.components.myk.auth.main.signin.ui

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.compose.currentStateAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.core.BackPressed
import app.core.EmailChanged
import app.core.ForgotPasswordClicked
import app.core.PasswordChangedEvent
import app.core.PasswordFocusEvent
import app.core.QrScanClicked
import app.core.SignInClicked
import app.core.SignUpViaEmailClicked
import app.core.AuthTheme
import app.core.MykAgreementWidget
import app.core.MykButton
import app.core.MykInputLayout
import app.core.MykSignInCaptcha
import app.core.MykSignInComponent
import app.core.UiKitText
import app.core.ValidationUtils
import app.core.clickableWithoutFeedback
import com.arkivanov.decompose.router.stack.push
import com.arkivanov.mvikotlin.extensions.coroutines.stateFlow
import com.dorrarex.platform.components.myk.auth.R
import com.dorrarex.platform.components.myk.auth.common.LocalMykStrings
import com.dorrarex.platform.components.myk.auth.main.signin.component.DefaultMykSignInComponent

/**
 * Validation runs in composition order: the email checks come first and the bad-credentials block
 * after them, so that block has the last word on the error flags whenever it is active.
 */
@Composable
internal fun InnerSignInScreen(
    modifier: Modifier = Modifier,
    email: String = "",
    password: String = "",
    titleError: String? = null,
    showBadCredentials: Boolean = false,
    qrScanEnabled: Boolean = true,
    gdprAgreementEnabled: Boolean = true,
    showSignUpLink: Boolean = true,
    showBackArrow: Boolean = true,
    passwordFocusRequested: Boolean = false,
    onBackClick: () -> Unit = {},
    onSignUpClick: () -> Unit = {},
    onInputFocused: () -> Unit = {},
    onPasswordFocused: () -> Unit = {},
    onQrClick: () -> Unit = {},
    onSignInClick: (String, String) -> Unit,
    onAgreementClick: (String) -> Unit = { _ -> },
    onForgotPasswordClick: () -> Unit = {},
    onEmailChanged: (String) -> Unit = { _ -> },
    onPasswordChanged: (String) -> Unit = { _ -> },
    content: @Composable () -> Unit = { }
) {
    // Passed negated as passwordMode, so the password starts hidden and each tap on the toggle
    // icon flips it.
    val showPassword = rememberSaveable { mutableStateOf(false) }
    val signInEnabled = rememberSaveable { mutableStateOf(false) }
    // The value is reassigned on every composition from the current inputs, so an empty password
    // keeps it false whatever the email is.
    signInEnabled.value = ValidationUtils.isValidEmail(email) && password.isNotEmpty()
    val emailInteractionSource = remember { MutableInteractionSource() }

    // Each error keeps its flag apart from its text, so edits can hide the error by clearing only
    // the flag while the text stays in place.
    val showErrorEmail = rememberSaveable { mutableStateOf(false) }
    val errorEmail = rememberSaveable { mutableStateOf("") }
    val passwordInteractionSource = remember { MutableInteractionSource() }
    val showErrorPassword = rememberSaveable { mutableStateOf(false) }
    val errorPassword = rememberSaveable { mutableStateOf("") }
    // Whether the email field has focus decides when the email validation below may run.
    val isEmailFocused = emailInteractionSource.collectIsFocusedAsState()
    // Any edit in either field sets this. For example, typing into the password field while the
    // email is still empty leaves the email unfocused and touched, so the empty-email error shows
    // at once.
    var hasBeenTouched by rememberSaveable { mutableStateOf(false) }

    // The email is validated only once the user has edited it and left the field
    if (!isEmailFocused.value && hasBeenTouched) {
        // Blank input is checked before format, so "   " gets the empty-email message, not the
        // invalid-format one.
        if (email.isBlank()) {
            errorEmail.value = stringResource(LocalMykStrings.current.emailEmptyError)
            showErrorEmail.value = true
        } else if (!ValidationUtils.isValidEmail(email)) {
            errorEmail.value = stringResource(LocalMykStrings.current.emailInvalidError)
            showErrorEmail.value = true
        } else {
            // A valid email clears the error, but only on compositions where the field is
            // unfocused and touched.
            showErrorEmail.value = false
        }
    }

    // While this parameter is true the block re-sets both flags on every composition, so clearing
    // them in onValueChanged lasts only until the next pass. The email field is shown in error
    // with empty text, and the message appears only under the password.
    if (showBadCredentials) {
        errorEmail.value = ""
        showErrorEmail.value = true
        errorPassword.value = stringResource(LocalMykStrings.current.badCredentialsError)
        showErrorPassword.value = true
    }

    // onInputFocused fires on every composition while either field has focus, not just once when
    // focus is gained.
    val isPasswordFocused = passwordInteractionSource.collectIsFocusedAsState()
    if (isEmailFocused.value || isPasswordFocused.value) onInputFocused()

    // Shared by the email field's Next action and the lifecycle-driven LaunchedEffect below, both
    // of which move focus to the password field.
    val passwordFocusRequester = remember { FocusRequester() }

    // Content is composed ahead of the Scaffold, outside its layout. MykSignInScreen uses this
    // slot for the captcha.
    content()

    Scaffold(
        modifier = modifier.systemBarsPadding(),
        topBar = {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp)
                    .height(48.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The top bar row is always 48dp tall, so hiding the arrow leaves an empty bar
                // rather than shifting the form up.
                if (showBackArrow) {
                    Icon(
                        modifier = Modifier
                            .clickableWithoutFeedback { onBackClick() },
                        painter = painterResource(id = R.drawable.ic_baseline_arrow_back),
                        contentDescription = "back",
                        tint = AuthTheme.colors.textColor
                    )
                }
            }
        }
    ) {
        val focusManager = LocalFocusManager.current

        // padding(it) applies the Scaffold insets and imePadding lifts the fields above the
        // keyboard. verticalScroll keeps the form reachable on short screens.
        Column(
            Modifier
                .fillMaxSize()
                .padding(it)
                .imePadding()
                .verticalScroll(rememberScrollState())
        ) {
            Box {
                Column(Modifier.padding(horizontal = 24.dp)) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Column {
                            UiKitText(
                                modifier = Modifier.padding(bottom = 8.dp),
                                text = stringResource(LocalMykStrings.current.signInTitle),
                                style = AuthTheme.typography.h1,
                                color = AuthTheme.colors.textColor
                            )
                            UiKitText(
                                text = stringResource(LocalMykStrings.current.signInSubtitle),
                                style = AuthTheme.typography.f14,
                                textAlign = TextAlign.Start,
                                color = AuthTheme.colors.uiKitColors.onSurfaceSecondary
                            )
                        }
                    }
                    Spacer(modifier = Modifier.heightIn(min = 16.dp, max = 50.dp))
                    // Editing the email clears both error flags, so a bad-credentials message
                    // under the password also disappears. The keyboard's Next action moves focus
                    // to the password field through the shared requester.
                    MykInputLayout(
                        modifier = Modifier.fillMaxWidth(),
                        hint = stringResource(LocalMykStrings.current.emailHint),
                        value = email,
                        imeAction = ImeAction.Next,
                        keyboardType = KeyboardType.Email,
                        errorText = if (showErrorEmail.value) errorEmail.value else null,
                        interactionSource = emailInteractionSource,
                        onValueChanged = {
                            onEmailChanged(it)
                            hasBeenTouched = true
                            showErrorEmail.value = false
                            showErrorPassword.value = false
                        },
                        onKeyboardDoneAction = { passwordFocusRequester::requestFocus.invoke() }
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                    // Editing the password clears only the password error, so an email error stays
                    // visible.
                    MykInputLayout(
                        modifier = Modifier.fillMaxWidth(),
                        value = password,
                        errorText = if (showErrorPassword.value) errorPassword.value else null,
                        imeAction = ImeAction.Done,
                        hint = stringResource(LocalMykStrings.current.passwordHint),
                        focusRequester = passwordFocusRequester,
                        interactionSource = passwordInteractionSource,
                        keyboardType = KeyboardType.Password,
                        onValueChanged = {
                            onPasswordChanged(it)
                            hasBeenTouched = true
                            showErrorPassword.value = false
                        },
                        passwordMode = !showPassword.value,
                        onClickToggleIcon = { showPassword.value = !showPassword.value },
                        onKeyboardDoneAction = { focusManager.clearFocus(false) }
                    )
                    Spacer(modifier = Modifier.height(24.dp))
                    // The button needs a valid email, a non-empty password and no visible email
                    // error. Because the bad-credentials block sets showErrorEmail, the button
                    // stays disabled for as long as showBadCredentials is true.
                    MykButton(
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight(),
                        enabled = signInEnabled.value && showErrorEmail.value.not(),
                        text = stringResource(LocalMykStrings.current.signInButton),
                        style = AuthTheme.typography.f14,
                        onClick = { onSignInClick(email, password) },
                        textPadding = null,
                        textAlign = TextAlign.Center
                    )
                    Spacer(modifier = Modifier.height(18.dp))
                    UiKitText(
                        modifier = Modifier.clickableWithoutFeedback { onForgotPasswordClick() },
                        text = stringResource(LocalMykStrings.current.forgotPassword),
                        style = AuthTheme.typography.f14,
                        color = AuthTheme.colors.primary,
                        textAlign = TextAlign.Center
                    )
                    Spacer(modifier = Modifier.height(24.dp))
                    // The store-supplied title error is drawn only when it is non-null, and a 24dp
                    // spacer sits on each side of it either way.
                    if (titleError != null) {
                        UiKitText(
                            text = titleError,
                            textAlign = TextAlign.Center,
                            style = AuthTheme.typography.f14,
                            color = AuthTheme.colors.errorColor
                        )
                    }
                    Spacer(modifier = Modifier.height(24.dp))
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .navigationBarsPadding()
                            .padding(bottom = 24.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        if (showSignUpLink) {
                            UiKitText(
                                modifier = Modifier
                                    .clickableWithoutFeedback { onSignUpClick() },
                                text = stringResource(LocalMykStrings.current.signUp),
                                style = AuthTheme.typography.f14,
                                color = AuthTheme.colors.primary
                            )
                        }
                        // The weighted spacer pushes the QR icon to the end of the row even when
                        // the sign-up link is hidden.
                        Spacer(modifier = Modifier.weight(1f))
                        if (qrScanEnabled) {
                            Icon(
                                modifier = Modifier
                                    .clickableWithoutFeedback { onQrClick() },
                                painter = painterResource(id = R.drawable.ic_qr_grey),
                                contentDescription = "qr_scanner_button",
                                tint = AuthTheme.colors.textColor
                            )
                        }
                    }
                    // When enabled, the widget passes the clicked URL straight to
                    // onAgreementClick.
                    if (gdprAgreementEnabled) {
                        MykAgreementWidget(
                            modifier = Modifier
                                .padding(bottom = 32.dp),
                            textColor = AuthTheme.colors.uiKitColors.onSurfaceSecondary
                                .copy(alpha = 0.6f),
                            urlColor = AuthTheme.colors.primary,
                            onUrlClick = { url ->
                                onAgreementClick(url)
                            }
                        )
                    }
                }
            }
        }
    }

    // Reading the lifecycle state as Compose state restarts the effect below on each lifecycle
    // transition.
    val refreshState by LocalLifecycleOwner.current.lifecycle.currentStateAsState()

    // Focus is moved to the password field once the screen is back in the foreground
    LaunchedEffect(refreshState) {
        // Both conditions must hold. A request made while the screen is paused waits until the
        // next RESUMED, then it focuses the field and reports back through onPasswordFocused.
        if (passwordFocusRequested && refreshState == Lifecycle.State.RESUMED) {
            passwordFocusRequester.requestFocus()
            onPasswordFocused()
        }
    }
}

/**
 * Binds the store to InnerSignInScreen. The screen itself holds no text state: every keystroke
 * goes to the store, and the new value returns through the collected state.
 */
@Composable
fun MykSignInScreen(
    component: MykSignInComponent,
    modifier: Modifier = Modifier
) {
    val store = component.store
    // collectAsState triggers a recomposition for each new state emitted by the store.
    val state = store.stateFlow.collectAsState()
    // left, center and right hold the state's email, password and password-focus request, which
    // are passed on as the matching parameters.
    val left = state.value.email
    val center = state.value.password
    val right = state.value.passwordFocusRequested
    // titleError holds a string resource id and is resolved here, while a null id stays null and
    // hides the message.
    val titleError = state.value.titleError?.let { stringResource(it) }

    // gdprAgreementEnabled and showSignUpLink are not passed, so both keep their default of true,
    // and onInputFocused stays a no-op. The agreement handler ignores the URL and pushes
    // Config.Agreement only when the component is a DefaultMykSignInComponent, doing nothing
    // otherwise.
    InnerSignInScreen(
        modifier = modifier,
        email = left,
        password = center,
        titleError = titleError,
        showBadCredentials = state.value.showBadCredentials,
        qrScanEnabled = state.value.qrScanEnabled,
        showBackArrow = state.value.showBackArrow,
        passwordFocusRequested = right,
        onBackClick = { store.accept(BackPressed) },
        onSignUpClick = { store.accept(SignUpViaEmailClicked) },
        onPasswordFocused = { store.accept(PasswordFocusEvent(false)) },
        onQrClick = { store.accept(QrScanClicked) },
        onSignInClick = { login, secret -> store.accept(SignInClicked(login, secret)) },
        // The terms link opens the same statement as the sign-up form's link.
        onAgreementClick = { (component as? DefaultMykSignInComponent)?.stackNavigation?.push(DefaultMykSignInComponent.Config.Agreement) },
        onForgotPasswordClick = { store.accept(ForgotPasswordClicked(left)) },
        onEmailChanged = { store.accept(EmailChanged(it)) },
        onPasswordChanged = { store.accept(PasswordChangedEvent(it)) },
        content = { MykSignInCaptcha(component = component) }
    )
}
